package com.wellaza.license.client;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.text.JTextComponent;

/**
 * Test helper: runs a wizard's modal showDialog on the event thread and lets a test look at and
 * drive what it shows.
 */
final class Gui {

    /**
     * The modal dialog showDialog put up, taken as the first showing JDialog once it appeared.
     */
    final JDialog dialog;
    private final AtomicInteger result;

    private Gui(JDialog dialog, AtomicInteger result) {
        this.dialog = dialog;
        this.result = result;
    }

    /** A license manager with its pages, built on the event thread as the launcher builds it. */
    static IGLU licenseManager() throws Exception {
        return onEdt(() -> {
            IGLU app = new IGLU(true);
            app.initialize();
            return app;
        });
    }

    /** A deployment utility with its pages, built on the event thread as its launcher builds it. */
    static IGSLU utility() throws Exception {
        return onEdt(() -> {
            IGSLU utility = new IGSLU(true);
            utility.start();
            return utility;
        });
    }

    /** Opens the wizard of an IGLU (initialize) or IGSLU (start) and waits until it shows. */
    static Gui open(final IGSLU app) throws Exception {
        // A window left open by an earlier failed test must not be taken for this one.
        onEdt(() -> {
            for (Window window : Window.getWindows()) {
                window.dispose();
            }
            return null;
        });
        // MIN_VALUE marks "showDialog has not returned yet"; a real return of MIN_VALUE could not
        // be told apart from it.
        final AtomicInteger result = new AtomicInteger(Integer.MIN_VALUE);
        // Queued rather than run directly, since the modal showDialog blocks its caller. Its
        // nested event loop still runs the later onEdt calls.
        EventQueue.invokeLater(() -> result.set(app.showDialog()));
        // Polls for up to 200 × 50 ms = 10 seconds.
        for (int i = 0; i < 200; i++) {
            JDialog shown = onEdt(() -> {
                for (Window window : Window.getWindows()) {
                    if (window instanceof JDialog && window.isShowing()) {
                        return (JDialog) window;
                    }
                }
                return null;
            });
            if (shown != null) {
                return new Gui(shown, result);
            }
            Thread.sleep(50);
        }
        throw new AssertionError("the wizard did not open");
    }

    /** Closes the window as a user does and returns the code showDialog gave back. */
    int closeWindow() throws Exception {
        onEdt(() -> {
            // WINDOW_CLOSING is what the close box sends, so the wizard's own close handling runs.
            dialog.dispatchEvent(new WindowEvent(dialog, WindowEvent.WINDOW_CLOSING));
            return null;
        });
        return waitForResult();
    }

    int waitForResult() throws Exception {
        // Waits up to 10 seconds; if showDialog never returns, MIN_VALUE is given back.
        for (int i = 0; i < 200 && result.get() == Integer.MIN_VALUE; i++) {
            Thread.sleep(50);
        }
        onEdt(() -> {
            // Disposes in case the wizard handled the close without hiding the dialog.
            dialog.dispose();
            return null;
        });
        return result.get();
    }

    /** Every showing component of the given type, in the visible card and the breadcrumb. */
    <T extends Component> List<T> showing(Class<T> type) throws Exception {
        return onEdt(() -> {
            List<T> found = new ArrayList<T>();
            collect(dialog.getContentPane(), type, found);
            return found;
        });
    }

    private static <T extends Component> void collect(Container container, Class<T> type, List<T> found) {
        for (Component child : container.getComponents()) {
            // A child that is not showing is skipped with all it holds, so hidden cards add
            // nothing.
            if (!child.isShowing()) {
                continue;
            }
            if (type.isInstance(child)) {
                found.add(type.cast(child));
            }
            if (child instanceof Container) {
                collect((Container) child, type, found);
            }
        }
    }

    /** The texts of the showing labels, joined, for assertions on what the page says. */
    String labels() throws Exception {
        StringBuilder text = new StringBuilder();
        for (JLabel label : showing(JLabel.class)) {
            text.append(label.getText()).append('\n');
        }
        return text.toString();
    }

    /** The text of the first showing text component of the type. */
    String text(Class<? extends JTextComponent> type) throws Exception {
        JTextComponent field = showing(type).get(0);
        return onEdt(field::getText);
    }

    /** The showing button with this text, or whose icon file name ends with this name. */
    AbstractButton button(String name) throws Exception {
        for (AbstractButton button : showing(AbstractButton.class)) {
            // A button without an icon gives "null" here and matches only by its text.
            String icon = String.valueOf(button.getIcon());
            // The name may be given with or without ".png".
            if (name.equals(button.getText()) || icon.endsWith(name) || icon.endsWith(name + ".png")) {
                return button;
            }
        }
        throw new AssertionError("no button " + name);
    }

    /** Clicks the named button, as a user does, and waits for what the click does. */
    void click(String name) throws Exception {
        final AbstractButton button = button(name);
        onEdt(() -> {
            // doClick runs the listeners on the event thread before onEdt returns, so their direct
            // work is done when click returns.
            button.doClick();
            return null;
        });
    }

    /** Clicks the named button later, so a modal dialog the click opens does not block the test. */
    void press(String name) throws Exception {
        // Returns at once; use it only when a modal dialog is expected and is answered next.
        EventQueue.invokeLater(button(name)::doClick);
    }

    /** A showing window that is (FileDialog) or holds (JOptionPane, JFileChooser) the type, else null. */
    static <T> T find(final Class<T> type) throws Exception {
        return onEdt(() -> {
            for (Window window : Window.getWindows()) {
                if (!window.isShowing()) {
                    continue;
                }
                // A JDialog is looked at through its first content component, where a JOptionPane
                // or JFileChooser sits. Any other window is looked at itself.
                Object shown = window instanceof JDialog ? ((JDialog) window).getContentPane().getComponent(0) : window;
                if (type.isInstance(shown)) {
                    return type.cast(shown);
                }
            }
            return null;
        });
    }

    static <T> T await(Class<T> type) throws Exception {
        for (int i = 0; i < 200; i++) {
            T found = find(type);
            if (found != null) {
                return found;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no dialog with " + type.getSimpleName());
    }

    /** Answers the shown message or confirmation dialog with OK (Yes) and gives its message. */
    static String takeMessage() throws Exception {
        final JOptionPane pane = await(JOptionPane.class);
        String message = onEdt(() -> {
            // Setting the value closes the option pane's dialog and gives OK to whoever showed it.
            pane.setValue(JOptionPane.OK_OPTION);
            return String.valueOf(pane.getMessage());
        });
        // Lets the action that showed the dialog finish before the test goes on.
        onEdt(() -> null);
        return message;
    }

    /** Runs an action that shows a message or confirmation dialog, answers it and gives its message. */
    static String answer(Runnable action) throws Exception {
        // Queued, so a modal dialog the action opens blocks the event thread and not the test.
        EventQueue.invokeLater(action);
        return takeMessage();
    }

    static <T> T onEdt(final Callable<T> call) throws Exception {
        final AtomicReference<T> value = new AtomicReference<T>();
        final AtomicReference<Exception> error = new AtomicReference<Exception>();
        // invokeAndWait cannot be called from the event thread, so onEdt must only be used from
        // the test thread.
        EventQueue.invokeAndWait(() -> {
            try {
                value.set(call.call());
            } catch (Exception e) {
                error.set(e);
            }
        });
        // Exceptions from the call are rethrown on the test thread so they fail the test there.
        if (error.get() != null) {
            throw error.get();
        }
        return value.get();
    }
}
