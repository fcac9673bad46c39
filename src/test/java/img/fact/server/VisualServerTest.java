/*
 * Drives VisualServer through its menu items and reads its Swing fields directly, with a new
 * classifier bound as Window before each test. The client list follows handler creation and
 * release and paints the lock holder red. Logging toggles on and off and can be cleared. The abort
 * items end the holder's transaction and can also release it. Tells opens a TellFrame showing
 * allTells, and its Save writes the text through a FileDialog.
 */
package img.fact.server;

import static org.junit.Assert.*;

import img.fact.Classifier_impl;
import img.fact.ClientHandler;
import img.fact.StandIn;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JTextArea;

import org.junit.Before;
import org.junit.Test;

/**
 * The window's items, driven through their menu items against a classifier
 * on the stand-in evaluator.
 */
public class VisualServerTest {

	private Classifier_impl cl;
	private VisualServer window;

	@Before
	public void open() throws Exception {
		// A new classifier per test keeps handler counts to the test's own handlers.
		cl = StandIn.classifier("Window");
		window = new VisualServer(cl);
	}

	/**
	 * Searches every menu on the frame's menu bar for an item with exactly this text and clicks
	 * it, failing the test when none matches. Every menu bar component is cast to JMenu.
	 */
	private static void click(JFrame frame, String text) {
		for (Component m : frame.getJMenuBar().getComponents())
			for (Component i : ((JMenu) m).getMenuComponents())
				if (((JMenuItem) i).getText().equals(text)) {
					((JMenuItem) i).doClick();
					return;
				}
		fail("no item " + text);
	}

	/**
	 * Renders client as row 0, unselected and without focus, and returns the background the
	 * renderer picked for it.
	 */
	private Color background(String client) {
		return window.clientList.getCellRenderer().getListCellRendererComponent(
				window.clientList, client, 0, false, false).getBackground();
	}

	@Test
	public void clientsAndLockHolder() throws Exception {
		ClientHandler a = cl.handler("a");
		ClientHandler b = cl.handler("b");
		// Clients are listed in the order their handlers were made.
		assertEquals(Arrays.asList("a", "b"), Arrays.asList(window.clientListModel.toArray()));
		a.begin_transaction();
		// Only the lock holder is painted red, and it turns white again once its transaction ends.
		assertEquals(Color.red, background("a"));
		assertEquals(Color.white, background("b"));
		a.end_transaction();
		assertEquals(Color.white, background("a"));
		a.release();
		assertEquals(Arrays.asList("b"), Arrays.asList(window.clientListModel.toArray()));
	}

	@Test
	public void loggingOnAndOff() throws Exception {
		// The same item is clicked again below to switch logging off, so it works as a toggle.
		click(window, "Logging On");
		assertEquals("Logging", window.loggingStatus.getText());
		cl.handler("logged").release();
		cl.evalstring("(satisfiable_c *TOP*)");
		// Each log entry is one line: handler creation, handler release, then an evaluated form
		// followed by its result.
		assertEquals("New Handler: logged\nRelease Handler: logged\n(satisfiable_c *TOP*)\nT\n",
				window.log.getText());
		click(window, "Logging On");
		assertEquals("", window.loggingStatus.getText());
		cl.handler("unlogged");
		// Handlers made while logging is off leave nothing in the log.
		assertFalse(window.log.getText().contains("unlogged"));
		click(window, "Clear Log");
		assertEquals("", window.log.getText());
	}

	@Test
	public void panicAbortsTheHolder() throws Exception {
		ClientHandler a = cl.handler("a");
		a.begin_transaction();
		a.defconcept("Aborted");
		// Aborting frees the lock and drops the holder's tells, but the handler stays.
		click(window, "Abort Transaction");
		assertNull(cl.getLock());
		assertEquals("", a.tells());
		assertEquals(1, cl.getHandlers().size());

		a.begin_transaction();
		// This item also releases the handler, which empties both the classifier and the window's
		// list.
		click(window, "Abort Transaction and Release");
		assertNull(cl.getLock());
		assertTrue(cl.getHandlers().isEmpty());
		assertTrue(window.clientListModel.isEmpty());
	}

	@Test
	public void tellsWindow() throws Exception {
		ClientHandler a = cl.handler("a");
		a.begin_transaction();
		a.defconcept("Shown");
		a.end_transaction();
		click(window, "Tells");
		TellFrame tells = null;
		// Picks the visible TellFrame that the click opened from all frames of this application.
		for (Frame f : Frame.getFrames())
			if (f instanceof TellFrame && f.isVisible())
				tells = (TellFrame) f;
		JTextArea text = (JTextArea) find(tells.getContentPane());
		assertTrue(text.getText().endsWith("<KNOWLEDGEBASE>\n<DEFCONCEPT NAME=\"Shown\"/>\n</KNOWLEDGEBASE>"));
		click(tells, "Quit");
		assertFalse(tells.isVisible());
	}

	@Test
	public void saveWritesIntoTheChosenDirectory() throws Exception {
		File dir = Files.createTempDirectory("tells").toFile();
		TellFrame tells = new TellFrame(window, "<KNOWLEDGEBASE/>");
		// Save runs on another thread because the FileDialog it shows is modal and would otherwise
		// block this one.
		Thread saving = new Thread(() -> click(tells, "Save"));
		saving.start();
		FileDialog dialog = null;
		// Polls every 50 ms until the dialog is showing.
		while (dialog == null) {
			Thread.sleep(50);
			for (Window w : Window.getWindows())
				if (w instanceof FileDialog && w.isVisible())
					dialog = (FileDialog) w;
		}
		dialog.setDirectory(dir.getPath());
		dialog.setFile("kb.xml");
		// Hiding the dialog ends its modal wait. Save then uses the directory and file set here,
		// and the file is expected to hold the text plus a newline.
		dialog.setVisible(false);
		saving.join();
		assertEquals("<KNOWLEDGEBASE/>\n", Files.readString(new File(dir, "kb.xml").toPath()));
	}

	/**
	 * Depth-first search for the first JTextArea inside c, or null when there is none.
	 */
	private static Component find(Container c) {
		for (Component child : c.getComponents()) {
			if (child instanceof JTextArea)
				return child;
			Component found = child instanceof Container ? find((Container) child) : null;
			if (found != null)
				return found;
		}
		return null;
	}
}
