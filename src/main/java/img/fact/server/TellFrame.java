/*
 * Shows a block of text, the classifier tells passed in by VisualServer, in a scrolling text area.
 * Its File menu lets the user hide the window or write the text to a file.
 */
package img.fact.server;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.PrintStream;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.TitledBorder;

class TellFrame extends JFrame implements ActionListener {
    TellFrame(VisualServer parent, String tells) {
	super("Classifier Tells");
	visualServer = parent;

	jt = new JTextArea(40,80);
	JPanel p = new JPanel(new BorderLayout(5,5));
	jt.setFont(new Font("SansSerif", Font.PLAIN, 8));
	p.setBorder(new TitledBorder("Classifier Tells"));
	p.add(new JScrollPane(jt));

	jt.setText(tells);

	getContentPane().add(p, BorderLayout.CENTER);

	JMenuBar menuBar = new JMenuBar();
	setJMenuBar(menuBar);
	JMenu m = new JMenu("File");
	m.setMnemonic('f');
	JMenuItem i = new JMenuItem("Save");
	i.addActionListener(this);
	i.setMnemonic('s');
	m.add(i);
	i = new JMenuItem("Quit");
	i.addActionListener(this);
	i.setMnemonic('q');
	m.add(i);
	menuBar.add(m);
    }

    /**
     * Quit only hides the frame; the frame stays alive and the server keeps running.
     */
    public void actionPerformed(ActionEvent e) { 
	String arg = e.getActionCommand();
	
	if (arg.equals("Quit"))
	    setVisible(false);
	else if (arg.equals("Save")) 
	    save(); 
    }

    /**
     * The file dialog blocks until it is closed. getFile is null on cancel and empty names are
     * skipped, so nothing is written in either case. The text is written with a trailing line
     * break, and a file that cannot be opened is reported in a message box.
     */
    public void save() {
	FileDialog fd = new FileDialog(this);
	fd.setFile("*.xml");
	fd.show();

	String filename = fd.getFile();

	if(filename != null) {
	    if(!filename.equals("")) {
		try {
		    PrintStream f = new PrintStream(new FileOutputStream(
			new java.io.File(fd.getDirectory(), filename)));
		    f.println(jt.getText());
		    f.close();
		} catch (FileNotFoundException x) {
		    x.printStackTrace();
		    javax.swing.JOptionPane.showMessageDialog(this, "Can't save: " + x.getMessage());
		}
	    }
	}
    }

    public Dimension getPreferredSize() {
	return new Dimension(320,320);
    }

    private JTextArea jt;
    private final VisualServer visualServer;
}
