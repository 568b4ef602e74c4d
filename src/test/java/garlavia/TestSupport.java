/*
 * Shared fixture for the database and GUI tests: resetDatabase rebuilds the schema from the
 * /morphilo.sql resource and writes dbentry, rows reads results back, and record runs a word
 * through Occurrence. The window helpers poll for up to about 20 seconds, then act on the Swing
 * event thread; clickLater and finish split a click so a test can answer the modal dialog it
 * opens.
 */
package garlavia;

import static org.junit.jupiter.api.Assertions.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Test database (written into dbentry, as the programs read it) and driving the Swing windows
 * under a display. The database and its user are the ones that .ci/run and the README create.
 */
public class TestSupport {

    /**
     * Order is host, database, password, user, each overridable by a test.db.* system property;
     * connect and dbentry both depend on it.
     */
    public static final String[] DB_ENTRY = {
        System.getProperty("test.db.host", "localhost"),
        System.getProperty("test.db.name", "morphilo_test"),
        System.getProperty("test.db.password", "morphilo"),
        System.getProperty("test.db.user", "morphilo")};

    /** Empties the test database, loads the shipped schema and points dbentry at it. */
    public static void resetDatabase() throws Exception {
        try (Connection con = connect(); Statement st = con.createStatement()) {
            // Names are collected first because running another statement on st closes its open
            // ResultSet.
            List<String> tables = new ArrayList<>();
            try (ResultSet rs = st.executeQuery("SHOW TABLES")) {
                while (rs.next()) {
                    tables.add(rs.getString(1));
                }
            }
            for (String table : tables) {
                st.execute("DROP TABLE `" + table + "`");
            }
            try (InputStream in = TestSupport.class.getResourceAsStream("/morphilo.sql")) {
                // Lines starting with -- are removed before the split, so a semicolon inside such
                // a comment cannot cut a statement apart.
                String schema = new String(in.readAllBytes(), StandardCharsets.UTF_8)
                        .replaceAll("(?m)^--.*$", "");
                for (String statement : schema.split(";")) {
                    // Skips the whitespace after the last semicolon.
                    if (!statement.isBlank()) {
                        st.execute(statement);
                    }
                }
            }
        }
        // Written only after the schema loads, one value per line in DB_ENTRY order.
        FilesInOut.writeFile("dbentry", String.join("\n", DB_ENTRY), false);
    }

    static Connection connect() throws Exception {
        return DriverManager.getConnection("jdbc:mysql://" + DB_ENTRY[0] + "/" + DB_ENTRY[1],
                DB_ENTRY[3], DB_ENTRY[2]);
    }

    /** The rows of a query, each row's columns joined by tabs. */
    public static List<String> rows(String sql) throws Exception {
        // No rows gives an empty list; SQL NULL shows as null, and a row (M1, 1150, 1250) becomes
        // "M1\t1150\t1250".
        List<String> rows = new ArrayList<>();
        try (Connection con = connect(); Statement st = con.createStatement();
                ResultSet rs = st.executeQuery(sql)) {
            int columns = rs.getMetaData().getColumnCount();
            while (rs.next()) {
                List<String> row = new ArrayList<>();
                for (int i = 1; i <= columns; i++) {
                    row.add(rs.getString(i));
                }
                rows.add(String.join("\t", row));
            }
        }
        return rows;
    }

    /** Records an analysed word as GUI.processDerivatives does. */
    public static boolean record(String word, String pos, String root, String prefix, String suffix,
            String inflection, String corpus, String yearBegin, String yearEnd, int occurrence) {
        WordData data = new WordData();
        // Arguments go by position; the empty strings fill the slots no test sets.
        data.setWordData(pos, suffix, "", "", "", "", prefix, "", "", inflection, corpus, yearBegin,
                yearEnd, occurrence, word, root);
        return new Occurrence(data).insertOccurrence();
    }

    @SuppressWarnings("unchecked")
    public static <T> T field(Object owner, String name) throws Exception {
        // getDeclaredField searches only the owner's own class, and the unchecked cast lets a
        // wrong T fail later, at the caller.
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(owner);
    }

    public static void onEdt(Runnable r) throws Exception {
        // Blocks until r has run; it must not be called on the event thread, and an exception from
        // r arrives wrapped in InvocationTargetException.
        SwingUtilities.invokeAndWait(r);
    }

    /** Clicks on the event thread without waiting, for clicks that open modal dialogs. */
    public static FutureTask<Void> clickLater(AbstractButton button) {
        // The FutureTask keeps any exception from the click handler for finish; invokeLater
        // returns at once, leaving the caller free to answer a dialog the click opens.
        FutureTask<Void> task = new FutureTask<>(button::doClick, null);
        SwingUtilities.invokeLater(task);
        return task;
    }

    /** Waits for the click to end; an exception thrown by its handler fails the test. */
    public static void finish(FutureTask<Void> click) throws Exception {
        click.get(120, TimeUnit.SECONDS);
    }

    public static void click(AbstractButton button) throws Exception {
        // Only for clicks that open no modal dialog, since finish would wait for a dialog nothing
        // closes.
        finish(clickLater(button));
    }

    /** The showing window of this class, waited for. */
    public static <T extends Frame> T frame(Class<T> type) throws Exception {
        // 400 tries 50 ms apart give about 20 seconds; the first showing frame of the type wins,
        // and fail throws, so return null is never reached.
        for (int i = 0; i < 400; i++) {
            for (Frame f : Frame.getFrames()) {
                if (type.isInstance(f) && f.isShowing()) {
                    return type.cast(f);
                }
            }
            Thread.sleep(50);
        }
        fail("no window " + type.getName());
        return null;
    }

    /** The showing dialog with this title, waited for. */
    public static JDialog dialog(String title) throws Exception {
        for (int i = 0; i < 400; i++) {
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing() && title.equals(((JDialog) w).getTitle())) {
                    return (JDialog) w;
                }
            }
            Thread.sleep(50);
        }
        fail("no dialog " + title);
        return null;
    }

    public static <T extends Component> List<T> find(Container root, Class<T> type) {
        List<T> found = new ArrayList<>();
        // Depth first, each component before its children; answer relies on this order to match
        // texts to fields.
        for (Component c : root.getComponents()) {
            if (type.isInstance(c)) {
                found.add(type.cast(c));
            }
            if (c instanceof Container) {
                found.addAll(find((Container) c, type));
            }
        }
        return found;
    }

    /** Presses the button with this text in the dialog with this title. */
    public static void press(String title, String buttonText) throws Exception {
        JDialog d = dialog(title);
        // Only the first button with exactly this text is clicked; a missing one fails the test
        // through onEdt.
        onEdt(() -> {
            for (AbstractButton b : find(d, AbstractButton.class)) {
                if (buttonText.equals(b.getText())) {
                    b.doClick();
                    return;
                }
            }
            fail("no button " + buttonText + " in " + title);
        });
    }

    /** Fills the dialog's text fields in order and presses OK. */
    public static void answer(String title, String... texts) throws Exception {
        JDialog d = dialog(title);
        onEdt(() -> {
            List<JTextField> fields = find(d, JTextField.class);
            // Fills the first texts.length fields; more texts than fields throws
            // IndexOutOfBoundsException.
            for (int i = 0; i < texts.length; i++) {
                fields.get(i).setText(texts[i]);
            }
        });
        press(title, "OK");
    }

    /** Chooses the file in the file chooser that is showing. */
    public static void choose(File file) throws Exception {
        for (int i = 0; i < 400; i++) {
            // Takes the first chooser in any showing dialog; setting the file before approving
            // makes it the chooser's result.
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing()) {
                    List<JFileChooser> choosers = find((JDialog) w, JFileChooser.class);
                    if (!choosers.isEmpty()) {
                        onEdt(() -> {
                            choosers.get(0).setSelectedFile(file);
                            choosers.get(0).approveSelection();
                        });
                        return;
                    }
                }
            }
            Thread.sleep(50);
        }
        fail("no file chooser");
    }
}
