/*
 * Shows the classifier's state in a window. The constructor registers the frame as lock observer,
 * handler observer and both kinds of logger, then builds the status field, client list, log area
 * and menus. update keeps the clients vector and the list model in step as handlers come and go.
 * It also records the lock holder's identifier in currentLock, which the cell renderer compares
 * against to paint that row red. Log calls append text only while the Logging checkbox is ticked,
 * and the menus pass abort and quit requests to the classifier.
 */
package img.fact.server;

import img.fact.ClassifierHandlerLogger;
import img.fact.ClassifierLogger;
import img.fact.Classifier_impl;
import img.fact.ClientHandler;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListCellRenderer;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;

public class VisualServer extends JFrame implements ActionListener, Observer, ClassifierLogger, ClassifierHandlerLogger {
    public VisualServer(Classifier_impl cl) {
	Color fg;

	this.cl = cl;
	this.cl.addLockObserver(this);
	this.cl.addHandlersObserver(this);
	this.cl.addHandlerLogger(this);
	this.cl.addLogger(this);

	fg = Color.black;

	setTitle("Server");
	Container cp = getContentPane();
	cp.setLayout(new BorderLayout(20,20));

	currentLock = new JTextField(20);

	JPanel statusPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
	loggingStatus = new JTextField("", 7);
	loggingStatus.setBorder(new EmptyBorder(new Insets(0,0,0,0)));
	loggingStatus.setHorizontalAlignment(JTextField.CENTER);
	loggingStatus.setEditable(false);
	loggingStatus.setBackground(getBackground());
	loggingStatus.setForeground(Color.black);

	statusPanel.add(new JLabel("Status: "));
	statusPanel.add(loggingStatus);
	cp.add(statusPanel, BorderLayout.NORTH);

	// clients and clientListModel hold the same identifiers in the same order, so an index found
	// in one is used to remove from both.
	clients = new Vector();

	clientListModel = new DefaultListModel();
	clientList = new JList(clientListModel);
	// The list is disabled so rows cannot be selected; its only visual state is the red lock
	// highlight from the renderer.
	clientList.setEnabled(false);
	clientList.setBackground(Color.white);
	clientList.setForeground(fg);
	VisualServerListCellRenderer r = new VisualServerListCellRenderer(this);
	clientList.setCellRenderer(r);

	JPanel clientsPanel = new JPanel(new BorderLayout());
	clientsPanel.setBorder(new TitledBorder("Clients"));
	clientsPanel.add(new JScrollPane(clientList), BorderLayout.CENTER);

	log = new JTextArea(10, 30);
	log.setEditable(false);
	log.setFont(new Font("SansSerif", Font.PLAIN, 8));
	JPanel logPanel = new JPanel(new BorderLayout());	
	logPanel.setBorder(new TitledBorder("Log"));

	logScroll = new JScrollPane(log);
	logPanel.add(logScroll, BorderLayout.CENTER);
	cp.add(new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, clientsPanel, 
			      logPanel), BorderLayout.CENTER);
	JMenuBar mb = new JMenuBar(); 
	setJMenuBar(mb); 
	JMenuItem mi;
	JMenu m = new JMenu("Window"); 
	m.setBackground(null);
	m.setForeground(fg);
	m.setMnemonic('w');
	mi = new JMenuItem("Quit");
	mi.setMnemonic('q');
	mi.addActionListener(this); 
	m.add(mi); 
	mb.add(m);

	JMenu panic = new JMenu("Panic");
	panic.setMnemonic('p');
	mi = new JMenuItem("Abort Transaction");
	mi.setMnemonic('a');
	mi.addActionListener(this);
	panic.add(mi);
	mi = new JMenuItem("Abort Transaction and Release");
	mi.setMnemonic('r');
	mi.addActionListener(this);
	panic.add(mi);
	mb.add(panic);

	JMenu logging = new JMenu("Logging");
	logging.setMnemonic('l');
	this.logging = new JCheckBoxMenuItem("Logging On");
	this.logging.setMnemonic('l');
	this.logging.addActionListener(this);
	logging.add(this.logging);
	mi = new JMenuItem("Clear Log");
	mi.setMnemonic('c');
	mi.addActionListener(this);
	logging.add(mi);
	mb.add(logging);

	kbMenu = new JMenu("KB");
	kbMenu.setMnemonic('k');
	mi = new JMenuItem("Tells");
	mi.setMnemonic('c');
	mi.addActionListener(this);
	kbMenu.add(mi);
	mb.add(kbMenu);
    }

    /**
     * Quit shuts the classifier down and exits the JVM; closing the window with its frame button
     * only disposes it, as set in main.
     */
    public void actionPerformed (ActionEvent e) { 
	String arg = e.getActionCommand();

	if (arg.equals("Quit"))
	    closeWindowAndExit(); 
	else if (arg.equals("Clear Log")) {
	    log.setText(""); 
	} else if (arg.equals("Abort Transaction")) {
	    cl.abortCurrentTransaction();
	} else if (arg.equals("Abort Transaction and Release")) {
	    cl.abortCurrentTransactionAndRelease();
	} else if (arg.equals("Logging On")) {
	    if(logging.isSelected()) {
		loggingStatus.setText("Logging");
		loggingStatus.setBackground(Color.blue);
		loggingStatus.setForeground(Color.white);
	    } else {
		loggingStatus.setText("");
		loggingStatus.setBackground(getBackground());
		loggingStatus.setForeground(Color.black);
	    }
	} else if (arg.equals("Tells")) {
	    showTells();
	}
    }

    /**
     * Repainting on a lock change is what makes the renderer recolor rows, since the list model
     * itself does not change.
     */
    public void update (Observable o, Object arg) {
	if (arg.equals("lockChanged")) {
	    ClientHandler ch = cl.getLock();

	    if (ch == null) {
		currentLock.setText("");
		clientList.repaint();
	    }
	    else {
		currentLock.setText(ch.identifier());

		clientList.repaint();
	    }
	} else if (arg.equals("handlerAdded")) {
	  // Each handlerAdded notice rescans all handlers and appends any identifier not yet listed,
	  // so repeated notices add nothing twice.
	  Vector handlers = cl.getHandlers();
	  
	  for(Enumeration e = handlers.elements(); e.hasMoreElements();) {
	      String s = ((ClientHandler) e.nextElement()).identifier();
	    if(!clients.contains(s)) {
	      clients.addElement(s);
	      clientListModel.addElement(s);
	    }
	  }
	} else if (arg.equals("handlerRemoved")) {
	  // On handlerRemoved, loc ends as the index of the last listed identifier that no current
	  // handler has, and at most one entry is removed per notice. For example, clients [a, b, c]
	  // with handlers [a] gives loc 2 and removes c only.
	  Vector handlers = cl.getHandlers();
	  Vector s = new Vector();
	  for(Enumeration e = handlers.elements(); e.hasMoreElements();) {
	      s.addElement(((ClientHandler) e.nextElement()).identifier());
	  }
	  int loc=-1;
	  for(Enumeration e = clients.elements(); 
	      e.hasMoreElements();) {
	      String element = (String) e.nextElement();
	    if(!s.contains(element)) {
		loc=this.clients.indexOf(element);
	    }
	  }
	    if (loc>-1) {
		clients.remove(loc);
		clientListModel.remove(loc);
	    }
	}
    }

    private void closeWindowAndExit() {
	cl.quit((short)0);
	System.exit(0);
    }

    public Dimension getPreferredSize() {
	return new Dimension( 480, 160 );
    }

    /**
     * Setting the vertical bar to its maximum scrolls the log to the newest text after each
     * append.
     */
    public void log (String s) {
	log.append(s);
	JScrollBar vs = logScroll.getVerticalScrollBar();
	vs.setValue(vs.getMaximum());
    }

    /**
     * Handler and message log calls are dropped while the Logging checkbox is clear, and nothing
     * is buffered for later.
     */
    public void logNewHandler(String s) {
	if(logging.isSelected())
	    log("New Handler: "+ s + "\n");    
    }

    public void logReleaseHandler(String s) {
	if(logging.isSelected())
	    log("Release Handler: " + s + "\n");
    }

    public void logMessage(String s) {
	if(logging.isSelected())
	    log(s + "\n");
    }

    protected String currentLock() {
	return currentLock.getText();
    }

    /**
     * Returns the field itself, so callers share it and see later changes made by update.
     */
    protected Vector clients() {
        return clients;
    }

    /**
     * The tells text is wrapped in an XML declaration, a DOCTYPE naming fact.dtd and a
     * KNOWLEDGEBASE root, and placed directly before the closing tag.
     */
    private void showTells(){
	TellFrame tellframe = 
	    new TellFrame(this, 
			  "<?xml version=\"1.0\"?>\n" +
			  "<!DOCTYPE KNOWLEDGEBASE SYSTEM \"fact.dtd\">\n" +
			  "<KNOWLEDGEBASE>\n" + 
			  cl.tells() + "</KNOWLEDGEBASE>");
	tellframe.setSize(tellframe.getPreferredSize());
	tellframe.setVisible(true);
    }

    JCheckBoxMenuItem logging;
    JTextArea log;
    JScrollPane logScroll;
    JTextField currentLock;
    JTextField loggingStatus;
    Classifier_impl cl;
    Vector clients=new Vector();

    JList clientList;
    JMenu kbMenu;
    DefaultListModel clientListModel;

    private static class VisualServerListCellRenderer extends JLabel 
	implements ListCellRenderer {

	private final VisualServer visualServer;

	public VisualServerListCellRenderer(VisualServer visualServer) {
	    this.visualServer = visualServer;
	      setOpaque(true);
	}

	public Component getListCellRendererComponent(JList list, Object value,
						      int index, 
						      boolean isSelected, 
						      boolean cellHasFocus) {
	    // A row is drawn as the lock holder when its text equals currentLock. With no holder
	    // currentLock is empty, so only an empty identifier would match.
	    boolean hasLock = 
	      value.toString().equals(visualServer.currentLock.getText());
	    setText(value.toString());
	    setBackground(hasLock ?
			  Color.red : Color.white);
	    setForeground(hasLock ? Color.white
			  : Color.black);
	   
	  return this ;
	}
    }
}
