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

/**
 * Test helper: runs a wizard's modal showDialog on the event thread and lets a test look at and
 * drive what it shows.
 */
final class Gui {

    final JDialog dialog;
    private final AtomicInteger result;

    private Gui(JDialog dialog, AtomicInteger result) {
        this.dialog = dialog;
        this.result = result;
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
        final AtomicInteger result = new AtomicInteger(Integer.MIN_VALUE);
        EventQueue.invokeLater(() -> result.set(app.showDialog()));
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
            dialog.dispatchEvent(new WindowEvent(dialog, WindowEvent.WINDOW_CLOSING));
            return null;
        });
        return waitForResult();
    }

    int waitForResult() throws Exception {
        for (int i = 0; i < 200 && result.get() == Integer.MIN_VALUE; i++) {
            Thread.sleep(50);
        }
        onEdt(() -> {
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

    /** Clicks the index-th showing button, as a user does. */
    void click(int index) throws Exception {
        final AbstractButton button = showing(AbstractButton.class).get(index);
        onEdt(() -> {
            button.doClick();
            return null;
        });
    }

    static <T> T onEdt(final Callable<T> call) throws Exception {
        final AtomicReference<T> value = new AtomicReference<T>();
        final AtomicReference<Exception> error = new AtomicReference<Exception>();
        EventQueue.invokeAndWait(() -> {
            try {
                value.set(call.call());
            } catch (Exception e) {
                error.set(e);
            }
        });
        if (error.get() != null) {
            throw error.get();
        }
        return value.get();
    }
}
