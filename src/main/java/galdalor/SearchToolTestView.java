/*
 * Builds and runs corpus search queries from a Swing form inside a single-frame application view.
 * Combo boxes and check boxes choose a category (derivational suffixes or prefixes, inflections,
 * compounds or words), morpheme or allomorph, types or tokens, position, word class and corpus.
 * queryButtonActionPerformed turns those choices into a MySQL SELECT, or takes a typed statement
 * or a preset one, runs it through the shared db field and appends the returned text to the
 * results area. The other listeners enable, disable and reset controls so that the form, typed SQL
 * and preset modes exclude one another, and the save, new and quit handlers write the results text
 * to a file picked in a JFileChooser. The constructor ties status-bar timers to a TaskMonitor,
 * while field initializers create the database object and helpers before the constructor body
 * runs.
 */
package galdalor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Icon;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.Timer;

import garlavia.DB;
import garlavia.DBData;
import garlavia.FilesInOut;
import garlavia.InputMenu;

import org.jdesktop.application.Action;
import org.jdesktop.application.FrameView;
import org.jdesktop.application.ResourceMap;
import org.jdesktop.application.SingleFrameApplication;
import org.jdesktop.application.TaskMonitor;

/**
 * Main window of the application. initComponents fills the frame's content, menu bar and status
 * bar, and every handler reads and writes the same component fields, so the item text of the combo
 * boxes is part of the query logic.
 */
public class SearchToolTestView extends FrameView {

    /**
     * Runs super(app), then the field initializers (which create db and inpm), then
     * initComponents. The status-bar setup below needs the labels and progress bar that
     * initComponents creates, so it must stay after that call.
     */
    public SearchToolTestView(SingleFrameApplication app) {
        super(app);

        initComponents();

        ResourceMap resourceMap = getResourceMap();
        // The timeout and the animation rate come from the view's resource map; both keys must be
        // present there, because the result is unboxed into an int.
        int messageTimeout = resourceMap.getInteger("StatusBar.messageTimeout");
        // Clears the status message when it fires; the message branch of the task listener
        // restarts it, so each new message stays visible for the full timeout.
        messageTimer = new Timer(messageTimeout, new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                statusMessageLabel.setText("");
            }
        });
        // With repeats off the timer fires once per restart instead of clearing the label again on
        // every tick.
        messageTimer.setRepeats(false);
        int busyAnimationRate = resourceMap.getInteger("StatusBar.busyAnimationRate");
        // Loads one icon per array slot, from StatusBar.busyIcons[0] up to
        // StatusBar.busyIcons[14], since busyIcons has 15 slots.
        for (int i = 0; i < busyIcons.length; i++) {
            busyIcons[i] = resourceMap.getIcon("StatusBar.busyIcons[" + i + "]");
        }
        busyIconTimer = new Timer(busyAnimationRate, new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                // Steps through the frames in a cycle: with 15 icons, index 14 becomes (14 + 1) %
                // 15 = 0, so the animation wraps back to the first frame.
                busyIconIndex = (busyIconIndex + 1) % busyIcons.length;
                statusAnimationLabel.setIcon(busyIcons[busyIconIndex]);
            }
        });
        // The view starts in the idle state, with the idle icon shown and the progress bar hidden
        // until a task reports that it started.
        idleIcon = resourceMap.getIcon("StatusBar.idleIcon");
        statusAnimationLabel.setIcon(idleIcon);
        progressBar.setVisible(false);

        // The monitor follows the tasks of this application context and reports their state as
        // property changes. The listener maps started, done, message and progress onto the busy
        // icon, the progress bar and the status label, and ignores any other property name.
        TaskMonitor taskMonitor = new TaskMonitor(getApplication().getContext());
        taskMonitor.addPropertyChangeListener(new java.beans.PropertyChangeListener() {

            public void propertyChange(java.beans.PropertyChangeEvent evt) {
                String propertyName = evt.getPropertyName();
                if ("started".equals(propertyName)) {
                    // Resets the animation only when it is not already running, so a second
                    // started event does not jump back to frame 0.
                    if (!busyIconTimer.isRunning()) {
                        statusAnimationLabel.setIcon(busyIcons[0]);
                        busyIconIndex = 0;
                        busyIconTimer.start();
                    }
                    // Shows a moving indeterminate bar until a progress event supplies a value.
                    progressBar.setVisible(true);
                    progressBar.setIndeterminate(true);
                } else if ("done".equals(propertyName)) {
                    // Returns to the idle look and sets the bar back to zero, so the next task
                    // starts from an empty bar.
                    busyIconTimer.stop();
                    statusAnimationLabel.setIcon(idleIcon);
                    progressBar.setVisible(false);
                    progressBar.setValue(0);
                } else if ("message".equals(propertyName)) {
                    // A null message clears the label instead of showing the word null.
                    String text = (String) (evt.getNewValue());
                    statusMessageLabel.setText((text == null) ? "" : text);
                    messageTimer.restart();
                } else if ("progress".equals(propertyName)) {
                    // The new value is unboxed from Integer and turns the bar from indeterminate
                    // to determinate; for example, a value of 40 draws the bar at 40.
                    int value = (Integer) (evt.getNewValue());
                    progressBar.setVisible(true);
                    progressBar.setIndeterminate(false);
                    progressBar.setValue(value);
                }
            }
        });
    }

    @Action
    public void showAboutBox() {
        // Creates the dialog on the first call only, centred on the main frame, and shows the same
        // instance again on later calls.
        if (aboutBox == null) {
            JFrame mainFrame = SearchToolTestApp.getApplication().getMainFrame();
            aboutBox = new SearchToolTestAboutBox(mainFrame);
            aboutBox.setLocationRelativeTo(mainFrame);
        }
        SearchToolTestApp.getApplication().show(aboutBox);
    }

    // Escapes a value for use inside a single-quoted SQL literal.
    private static String escapeSql(String value) {
        // Each backslash is doubled and each single quote becomes two quotes, so can't becomes
        // can''t and the value stays inside the quotes it is placed in.
        return value.replace("\\", "\\\\").replace("'", "''");
    }

    /**
     * Creates and places every widget at absolute pixel coordinates. The handlers compare the item
     * strings set in the combo models below with equals, and some checks count on their indices,
     * so reordering or renaming an item changes which query is built.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        mainPanel = new javax.swing.JPanel();
        mainSettingsComboBox = new javax.swing.JComboBox();
        typesTokensComboBox = new javax.swing.JComboBox();
        mainSettingsLabel = new javax.swing.JLabel();
        specificEntryTextField = new javax.swing.JTextField();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        javax.swing.JSeparator statusPanelSeparator = new javax.swing.JSeparator();
        directQueryYesCheckBox = new javax.swing.JCheckBox();
        specificEntryCheckBox = new javax.swing.JCheckBox();
        jLabel6 = new javax.swing.JLabel();
        corpusComboBox = new javax.swing.JComboBox();
        jLabel7 = new javax.swing.JLabel();
        concreteComboBox = new javax.swing.JComboBox();
        wordClassComboBox = new javax.swing.JComboBox();
        corpusTextField = new javax.swing.JTextField();
        positionComboBox = new javax.swing.JComboBox();
        jLabel1 = new javax.swing.JLabel();
        frequentQueriesComboBox = new javax.swing.JComboBox();
        jScrollPane1 = new javax.swing.JScrollPane();
        sqlTextArea = new javax.swing.JTextArea();
        frequentQueriesCheckBox = new javax.swing.JCheckBox();
        menuBar = new javax.swing.JMenuBar();
        javax.swing.JMenu fileMenu = new javax.swing.JMenu();
        javax.swing.JMenuItem exitMenuItem = new javax.swing.JMenuItem();
        javax.swing.JMenu helpMenu = new javax.swing.JMenu();
        javax.swing.JMenuItem aboutMenuItem = new javax.swing.JMenuItem();
        statusPanel = new javax.swing.JPanel();
        statusMessageLabel = new javax.swing.JLabel();
        statusAnimationLabel = new javax.swing.JLabel();
        quitButton = new javax.swing.JButton();
        saveButton = new javax.swing.JButton();
        resultsScrollPane = new javax.swing.JScrollPane();
        resultsTextArea = new javax.swing.JTextArea();
        resultsLabel = new javax.swing.JLabel();
        queryButton = new javax.swing.JButton();
        newButton = new javax.swing.JButton();
        progressBar = new javax.swing.JProgressBar();
        buttonGroup1 = new javax.swing.ButtonGroup();

        mainPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        mainPanel.setName("mainPanel");
        mainPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // The item order sets the indices used later: 0 deriv. suffixes, 1 deriv. prefixes, 2
        // inflections, 3 compounds, 4 words. When all corpora are chosen, index 3 and above sends
        // the query through the per-corpus loop.
        mainSettingsComboBox.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "deriv. suffixes", "deriv. prefixes", "inflections", "compounds", "words" }));
        mainSettingsComboBox.setName("mainSettingsComboBox");
        mainSettingsComboBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mainSettingsComboBoxActionPerformed(evt);
            }
        });
        mainPanel.add(mainSettingsComboBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 10, 140, -1));

        typesTokensComboBox.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "types", "tokens" }));
        typesTokensComboBox.setName("typesTokensComboBox");
        mainPanel.add(typesTokensComboBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 110, 140, -1));

        // Label, button and menu texts are looked up by key in the resource map of this class
        // rather than written as literals here.
        org.jdesktop.application.ResourceMap resourceMap = org.jdesktop.application.Application.getInstance().getContext().getResourceMap(SearchToolTestView.class);
        mainSettingsLabel.setText(resourceMap.getString("mainSettingsLabel.text"));
        mainSettingsLabel.setName("mainSettingsLabel");
        mainPanel.add(mainSettingsLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 10, -1, -1));

        // Stays read-only until the specific-entry check box is ticked; its text becomes the value
        // compared in the specific-entry filter.
        specificEntryTextField.setEditable(false);
        specificEntryTextField.setText(resourceMap.getString("specificEntryTextField.text"));
        specificEntryTextField.setName("specificEntryTextField");
        mainPanel.add(specificEntryTextField, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 10, 130, -1));

        jLabel2.setText(resourceMap.getString("jLabel2.text"));
        jLabel2.setName("jLabel2");
        mainPanel.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 110, -1, -1));

        jLabel3.setText(resourceMap.getString("jLabel3.text"));
        jLabel3.setName("jLabel3");
        mainPanel.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 160, -1, -1));

        jLabel4.setText(resourceMap.getString("jLabel4.text"));
        jLabel4.setName("jLabel4");
        mainPanel.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 110, -1, -1));

        mainPanel.add(statusPanelSeparator, new org.netbeans.lib.awtextra.AbsoluteConstraints(596, 292, 1, 2));

        directQueryYesCheckBox.setText(resourceMap.getString("directQueryYesCheckBox.text"));
        directQueryYesCheckBox.setName("directQueryYesCheckBox");
        directQueryYesCheckBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                directQueryYesCheckBoxActionPerformed(evt);
            }
        });
        mainPanel.add(directQueryYesCheckBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 200, -1, -1));

        specificEntryCheckBox.setText(resourceMap.getString("specificEntryCheckBox.text"));
        specificEntryCheckBox.setName("specificEntryCheckBox");
        specificEntryCheckBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                specificEntryCheckBoxActionPerformed(evt);
            }
        });
        mainPanel.add(specificEntryCheckBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 10, -1, -1));

        jLabel6.setText(resourceMap.getString("jLabel6.text"));
        jLabel6.setName("jLabel6");
        mainPanel.add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 60, 90, -1));

        // Every item except all and specific goes into the query as a corpus name, exactly as
        // written. Index 11 is specific, and for it the name is taken from corpusTextField
        // instead.
        corpusComboBox.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "all", "M1", "M2", "M3", "M4", "E1", "E2", "E3", "Mod1", "Mod2", "Mod3", "specific" }));
        corpusComboBox.setName("corpusComboBox");
        corpusComboBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                corpusComboBoxActionPerformed(evt);
            }
        });
        mainPanel.add(corpusComboBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 60, 140, -1));

        jLabel7.setText(resourceMap.getString("jLabel7.text"));
        jLabel7.setName("jLabel7");
        mainPanel.add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 160, -1, -1));

        // Index 0 is morpheme and index 1 is allomorph. The specific-entry filter checks them by
        // index, and the query blocks check them by text.
        concreteComboBox.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "morpheme", "allomorph" }));
        concreteComboBox.setName("concreteComboBox");
        mainPanel.add(concreteComboBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 160, 130, -1));

        // Apart from all, each item filters on a part-of-speech prefix: verb gives V%, noun gives
        // N%, adjective gives A%.
        wordClassComboBox.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "all", "verb", "noun", "adjective" }));
        wordClassComboBox.setName("wordClassComboBox");
        mainPanel.add(wordClassComboBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 160, 140, -1));

        corpusTextField.setEditable(false);
        corpusTextField.setText(resourceMap.getString("corpusTextField.text"));
        corpusTextField.setName("corpusTextField");
        mainPanel.add(corpusTextField, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 60, 130, -1));

        // For suffixes only the text before the first space becomes part of the column name, so 4
        // (suffixes only) yields 4.
        positionComboBox.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "all", "1", "2", "3", "4 (suffixes only)", "5 (suffixes only)" }));
        positionComboBox.setName("positionComboBox");
        mainPanel.add(positionComboBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 110, 130, -1));

        jLabel1.setText(resourceMap.getString("jLabel1.text"));
        jLabel1.setName("jLabel1");
        mainPanel.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 60, -1, -1));

        // The index order here matches the seven preset branches in queryButtonActionPerformed.
        // The combo starts disabled and is enabled only while frequentQueriesCheckBox is ticked.
        frequentQueriesComboBox.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "Allomorph-Morpheme-Mapping suffix", "Allomorph-Morpheme-Mapping prefix", "number of words per corpus", "sum of suffix types", "sum of prefix types", "number of suffix types per period", "number of prefix types per period" }));
        frequentQueriesComboBox.setEnabled(false);
        frequentQueriesComboBox.setName("frequentQueriesComboBox");
        mainPanel.add(frequentQueriesComboBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 360, 490, -1));

        jScrollPane1.setName("jScrollPane1");

        sqlTextArea.setColumns(20);
        sqlTextArea.setRows(5);
        sqlTextArea.setText(resourceMap.getString("sqlTextArea.text"));
        // Disabled at first. It becomes editable when direct query is ticked; in the other modes
        // the query button writes the statements it built into it.
        sqlTextArea.setEnabled(false);
        sqlTextArea.setName("sqlTextArea");
        jScrollPane1.setViewportView(sqlTextArea);

        mainPanel.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 230, 500, -1));

        frequentQueriesCheckBox.setText(resourceMap.getString("frequentQueriesCheckBox.text"));
        frequentQueriesCheckBox.setName("frequentQueriesCheckBox");
        frequentQueriesCheckBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                frequentQueriesCheckBoxActionPerformed(evt);
            }
        });
        mainPanel.add(frequentQueriesCheckBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 330, -1, -1));

        menuBar.setName("menuBar");

        fileMenu.setText(resourceMap.getString("fileMenu.text"));
        fileMenu.setName("fileMenu");

        // The action map binds exitMenuItem to the application's quit action and aboutMenuItem to
        // the showAboutBox method marked with @Action.
        javax.swing.ActionMap actionMap = org.jdesktop.application.Application.getInstance().getContext().getActionMap(SearchToolTestView.class, this);
        exitMenuItem.setAction(actionMap.get("quit"));
        exitMenuItem.setName("exitMenuItem");
        fileMenu.add(exitMenuItem);

        menuBar.add(fileMenu);

        helpMenu.setText(resourceMap.getString("helpMenu.text"));
        helpMenu.setName("helpMenu");

        aboutMenuItem.setAction(actionMap.get("showAboutBox"));
        aboutMenuItem.setName("aboutMenuItem");
        helpMenu.add(aboutMenuItem);

        menuBar.add(helpMenu);

        // Besides the status labels and the progress bar, the status panel carries the results
        // area and the quit, save, new and query buttons.
        statusPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        statusPanel.setName("statusPanel");
        statusPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        statusMessageLabel.setName("statusMessageLabel");
        statusPanel.add(statusMessageLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(676, 142, -1, -1));

        statusAnimationLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        statusAnimationLabel.setName("statusAnimationLabel");
        statusPanel.add(statusAnimationLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(684, 142, -1, -1));

        quitButton.setText(resourceMap.getString("quitButton.text"));
        quitButton.setName("quitButton");
        quitButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                quitButtonActionPerformed(evt);
            }
        });
        statusPanel.add(quitButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 280, -1, -1));

        saveButton.setText(resourceMap.getString("saveButton.text"));
        saveButton.setName("saveButton");
        saveButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                saveButtonActionPerformed(evt);
            }
        });
        statusPanel.add(saveButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 280, -1, -1));

        resultsScrollPane.setName("resultsScrollPane");

        resultsTextArea.setColumns(20);
        resultsTextArea.setRows(5);
        resultsTextArea.setName("resultsTextArea");
        resultsScrollPane.setViewportView(resultsTextArea);

        // The results area sits in a fixed 500 by 240 pixel viewport, and the query handler
        // appends all of its output here.
        statusPanel.add(resultsScrollPane, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 30, 500, 240));

        resultsLabel.setText(resourceMap.getString("resultsLabel.text"));
        resultsLabel.setName("resultsLabel");
        statusPanel.add(resultsLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 10, -1, -1));

        queryButton.setText(resourceMap.getString("queryButton.text"));
        queryButton.setName("queryButton");
        queryButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                queryButtonActionPerformed(evt);
            }
        });
        statusPanel.add(queryButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 280, -1, -1));

        newButton.setText(resourceMap.getString("newButton.text"));
        newButton.setName("newButton");
        newButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                newButtonActionPerformed(evt);
            }
        });
        statusPanel.add(newButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 280, -1, -1));

        progressBar.setName("progressBar");
        statusPanel.add(progressBar, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 280, -1, -1));

        // Installs the three parts in the frame view: mainPanel as the content, menuBar as the
        // menu, statusPanel as the status bar.
        setComponent(mainPanel);
        setMenuBar(menuBar);
        setStatusBar(statusPanel);
    }

    /**
     * Offers to save the results and then ends the process. System.exit is reached whether the
     * user answers Yes or No or closes the dialog.
     */
    private void quitButtonActionPerformed(java.awt.event.ActionEvent evt) {
        String message = "Do you like to save your results?";
        Object[] options = {"Yes", "No"};
        int ret = JOptionPane.showOptionDialog(null, message, "Save",
                JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE, null,
                options, options[0]);
        // "Yes" is the first option, which the dialog returns as YES_OPTION. Closing the dialog
        // returns JOptionPane.CLOSED_OPTION, which is handled the same as "No".
        if (ret == JOptionPane.YES_OPTION) {
            String resultFileLocation = "";
            // The chooser opens at the location returned by inpm.getInputMenu() and accepts a
            // single file.
            JFileChooser chooser = new JFileChooser(inpm.getInputMenu());
            chooser.setMultiSelectionEnabled(false);
            int result = chooser.showSaveDialog(null);
            if (result == JFileChooser.APPROVE_OPTION) {
                resultFileLocation = chooser.getSelectedFile().toString();
                // Appends .txt unless the chooser's description of the chosen file already ends in
                // .txt; for example, a file named results is saved as results.txt.
                if (!chooser.getDescription(chooser.getSelectedFile()).endsWith(".txt")) {
                    resultFileLocation = resultFileLocation.concat(".txt");
                }
            }
            // Writes the whole results text, header lines included, to the chosen path.
            FilesInOut.writeFile(resultFileLocation, resultsTextArea.getText(), false);
        }
        System.exit(0);
    }

    /**
     * Enables only the refinements that fit the chosen category: position and morpheme/allomorph
     * for derivational affixes, only morpheme/allomorph for inflections, and neither for compounds
     * and words. This handler also runs when other handlers call setSelectedItem on this combo.
     */
    private void mainSettingsComboBoxActionPerformed(java.awt.event.ActionEvent evt) {
        if (mainSettingsComboBox.getSelectedItem().equals("deriv. prefixes")) {
            positionComboBox.setEnabled(true);
            concreteComboBox.setEnabled(true);
        }
        if (mainSettingsComboBox.getSelectedItem().equals("words")) {
            positionComboBox.setEnabled(false);
            concreteComboBox.setEnabled(false);
        }
        if (mainSettingsComboBox.getSelectedItem().equals("deriv. suffixes")) {
            positionComboBox.setEnabled(true);
            concreteComboBox.setEnabled(true);
        }
        if (mainSettingsComboBox.getSelectedItem().equals("compounds")) {
            positionComboBox.setEnabled(false);
            concreteComboBox.setEnabled(false);
        }
        if (mainSettingsComboBox.getSelectedItem().equals("inflections")) {
            positionComboBox.setEnabled(false);
            concreteComboBox.setEnabled(true);
        }
    }

    /**
     * Ticking switches to typed SQL: the statement area is cleared and made editable, and every
     * control that builds a query is disabled. Unticking enables them again, restores the
     * placeholder text and clears the results.
     */
    private void directQueryYesCheckBoxActionPerformed(java.awt.event.ActionEvent evt) {
        if (directQueryYesCheckBox.isSelected()) {
            sqlTextArea.setEditable(true);
            sqlTextArea.setEnabled(true);
            sqlTextArea.setText("");
            corpusTextField.setEnabled(false);
            corpusTextField.setEditable(false);
            specificEntryTextField.setEnabled(false);
            specificEntryCheckBox.setEnabled(false);
            mainSettingsComboBox.setEnabled(false);
            typesTokensComboBox.setEnabled(false);
            positionComboBox.setEnabled(false);
            concreteComboBox.setEnabled(false);
            wordClassComboBox.setEnabled(false);
            corpusComboBox.setEnabled(false);
        } else {
            corpusTextField.setEnabled(false);
            corpusTextField.setEditable(false);
            sqlTextArea.setEnabled(false);
            // Only placeholder text. When a query is run from the form, this area is overwritten
            // with the statement that was built.
            sqlTextArea.setText("Enter SQL statement here");
            mainSettingsComboBox.setEnabled(true);
            corpusComboBox.setEnabled(true);
            typesTokensComboBox.setEnabled(true);
            positionComboBox.setEnabled(true);
            concreteComboBox.setEnabled(true);
            wordClassComboBox.setEnabled(true);
            resultsTextArea.setText("");
            sqlTextArea.setEnabled(false);
            directQueryYesCheckBox.setEnabled(true);
            directQueryYesCheckBox.setSelected(false);
            specificEntryCheckBox.setEnabled(true);
        }
    }

    /**
     * Asks the same save question as the quit button, then resets every control to its starting
     * state instead of exiting.
     */
    private void newButtonActionPerformed(java.awt.event.ActionEvent evt) {
        String message = "Do you like to save your results?";
        Object[] options = {"Yes", "No"};
        int ret = JOptionPane.showOptionDialog(null, message, "Save",
                JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE, null,
                options, options[0]);
        if (ret == JOptionPane.YES_OPTION) {
            String resultFileLocation = "";
            // Uses the same chooser and .txt handling as the quit handler.
            JFileChooser chooser = new JFileChooser(inpm.getInputMenu());
            chooser.setMultiSelectionEnabled(false);
            int result = chooser.showSaveDialog(null);
            if (result == JFileChooser.APPROVE_OPTION) {
                resultFileLocation = chooser.getSelectedFile().toString();
                if (!chooser.getDescription(chooser.getSelectedFile()).endsWith(".txt")) {
                    resultFileLocation = resultFileLocation.concat(".txt");
                }
            }
            FilesInOut.writeFile(resultFileLocation, resultsTextArea.getText(), false);
        }

        // The reset order matters only through listeners: setSelectedItem on mainSettingsComboBox
        // and corpusComboBox runs their handlers, which enable position and morpheme/allomorph
        // again and disable corpusTextField.
        positionComboBox.setEnabled(true);
        positionComboBox.setSelectedItem("all");
        concreteComboBox.setEnabled(true);
        concreteComboBox.setSelectedItem("morpheme");
        wordClassComboBox.setEnabled(true);
        wordClassComboBox.setSelectedItem("all");
        resultsTextArea.setText("");
        sqlTextArea.setEnabled(false);
        directQueryYesCheckBox.setEnabled(true);
        directQueryYesCheckBox.setSelected(false);
        // Cleared here and set to the placeholder further down, so the placeholder is what
        // remains.
        sqlTextArea.setText("");

        mainSettingsComboBox.setSelectedItem("deriv. suffixes");
        mainSettingsComboBox.setEnabled(true);
        corpusTextField.setEnabled(false);
        corpusTextField.setEditable(false);
        corpusComboBox.setEnabled(true);
        corpusComboBox.setSelectedItem("all");
        corpusComboBox.setSelectedItem("all");
        sqlTextArea.setText("Enter SQL statement here");

        typesTokensComboBox.setEnabled(true);
        // After a reset the form counts tokens, not types.
        typesTokensComboBox.setSelectedItem("tokens");
        specificEntryCheckBox.setEnabled(true);
        specificEntryCheckBox.setSelected(false);
        // Moves the preset list back to its first entry and locks it until the frequent-queries
        // box is ticked again.
        frequentQueriesComboBox.setSelectedIndex(0);
        frequentQueriesComboBox.setEnabled(false);
        frequentQueriesCheckBox.setEnabled(true);
        frequentQueriesCheckBox.setSelected(false);
        corpusTextField.setText("");
        specificEntryTextField.setText("");
    }

    /**
     * Builds one SELECT from string fragments and runs it. In form mode exactly one category block
     * below matches each combination of category, morpheme/allomorph and types/tokens, because
     * compounds and words ignore the morpheme/allomorph choice. That block fills select, from,
     * join, on, wherenot and orderby; later steps add where, wordClass, corpus and position, and
     * each of those fragments starts with a space and AND so that it can follow wherenot directly.
     */
    private void queryButtonActionPerformed(java.awt.event.ActionEvent evt) {

        String select = "";
        String from = "";
        String join = "";
        String on = "";

        String wherenot = "";
        String where = "";
        String orderby = "";

        String wordClass = "";
        String corpus = "";
        String position = "";

        String query = "";

        // Resets the results area to a header line. Each matching step appends one line naming the
        // choice, and the database output is appended last.
        resultsTextArea.setText("Query carried out on the following specifications\n");


        // The form and direct-query modes share this branch; the preset queries are in the else
        // branch.
        if (frequentQueriesCheckBox.isSelected() == false) {









            // The join chain runs from the morpheme through suffix, suffixposition and word to
            // occurrences and corpora, and token counts come from summing occurrences.Occurrence.
            if ((mainSettingsComboBox.getSelectedItem().equals("deriv. suffixes") &&
                    concreteComboBox.getSelectedItem().equals("morpheme") &&
                    typesTokensComboBox.getSelectedItem().equals("tokens"))) {
                select = "suffixmorpheme.SuffixMorpheme, sum(occurrences.Occurrence), " +
                        "corpora.CorpusName, corpora.YearBegin, corpora.YearEnd";
                from = "suffixmorpheme";
                join = "(suffix, suffixposition, word, occurrences, corpora)";
                on = "suffixmorpheme.ID=suffix.SuffixMorphemeID AND " +
                        "suffixposition.ID=word.SuffixPositionID AND " +
                        "word.ID=occurrences.WordID AND " +
                        "corpora.ID=occurrences.CorporaID";
                // The leading space matters, because wherenot follows the bare word WHERE: this
                // gives WHERE NOT suffixmorpheme.SuffixMorpheme=''. Every block sets such a
                // non-empty test, so in form mode the WHERE clause always has a first condition
                // for the AND fragments to follow.
                wherenot = " NOT suffixmorpheme.SuffixMorpheme=''";


                // Grouping by the morpheme yields one summed token count per morpheme.
                orderby = " GROUP BY suffixmorpheme.SuffixMorpheme ORDER BY suffixmorpheme.SuffixMorpheme";


                resultsTextArea.append("Morphemic derivational suffix tokens selected" + "\n");


            }


            if ((mainSettingsComboBox.getSelectedItem().equals("deriv. prefixes") &&
                    concreteComboBox.getSelectedItem().equals("morpheme") &&
                    typesTokensComboBox.getSelectedItem().equals("tokens"))) {
                select = "prefixmorpheme.PrefixMorpheme, sum(occurrences.Occurrence), " +
                        "corpora.CorpusName, corpora.YearBegin, corpora.YearEnd";
                from = "prefixmorpheme";
                join = "(prefix, prefixposition, word, occurrences, corpora)";
                on = "prefixmorpheme.ID=prefix.PrefixMorphemeID AND " +
                        "prefixposition.ID=word.PrefixPositionID AND " +
                        "word.ID=occurrences.WordID AND " +
                        "corpora.ID=occurrences.CorporaID";
                wherenot = " NOT prefixmorpheme.PrefixMorpheme=''";
                orderby = " GROUP BY prefixmorpheme.PrefixMorpheme ORDER BY prefixmorpheme.PrefixMorpheme";
                resultsTextArea.append("Morphemic derivational prefix tokens selected" + "\n");
            }

            if ((mainSettingsComboBox.getSelectedItem().equals("inflections") &&
                    concreteComboBox.getSelectedItem().equals("morpheme") &&
                    typesTokensComboBox.getSelectedItem().equals("tokens"))) {
                select = "inflmorpheme.inflection, sum(occurrences.Occurrence), " +
                        "corpora.CorpusName, corpora.YearBegin, corpora.YearEnd";
                from = "inflmorpheme";
                join = "(inflection, word, occurrences, corpora)";
                // Inflections are linked through word.InflectionID and use no position table, so
                // no position fragment is added for them.
                on = "inflmorpheme.ID=inflection.inflMorphemeID AND " +
                        "word.InflectionID=inflection.ID AND " +
                        "word.ID=occurrences.WordID AND " +
                        "corpora.ID=occurrences.CorporaID";
                wherenot = " NOT inflmorpheme.inflection=''";
                orderby = " GROUP BY inflmorpheme.inflection ORDER BY inflmorpheme.inflection";
                resultsTextArea.append("Inflectional morpheme tokens selected" + "\n");
            }



            // Compounds use their own tables: occurrences come from occurrenceCompound through
            // CorpusID, and head and types are joined for their columns. Token rows are not
            // grouped.
            if ((mainSettingsComboBox.getSelectedItem().equals("compounds") &&
                    typesTokensComboBox.getSelectedItem().equals("tokens"))) {
                select = "compound.compound, compound.pos, " +
                        "occurrenceCompound.Occurrence, head.head, " +
                        "types.type, corpora.CorpusName, " +
                        "corpora.YearBegin, corpora.YearEnd";
                from = "compound";
                join = "(types, head, occurrenceCompound, corpora)";
                on = "compound.ID=occurrenceCompound.CompoundID AND " +
                        "occurrenceCompound.CorpusID=corpora.ID AND " +
                        "compound.headID=head.ID AND " +
                        "compound.typeID=types.ID";
                wherenot = " NOT compound.compound=''";
                // Compound token rows are listed as they are, ordered by corpus name.
                orderby = " ORDER BY corpora.corpusName";
                resultsTextArea.append("Compound tokens selected" + "\n");
            }






            // Word tokens list each word row with its occurrence count and corpus, without
            // grouping, ordered by the word.
            if ((mainSettingsComboBox.getSelectedItem().equals("words") &&
                    typesTokensComboBox.getSelectedItem().equals("tokens"))) {
                select = "word.Word, word.POS, " +
                        "occurrences.Occurrence, " +
                        "corpora.CorpusName, corpora.YearBegin, corpora.YearEnd";
                from = "word";
                join = "(occurrences,corpora)";
                on = "word.ID=occurrences.WordID " +
                        "AND occurrences.CorporaID=corpora.ID";
                wherenot = " NOT word.Word=''";
                orderby = " ORDER BY word.Word";
                resultsTextArea.append("Word tokens selected" + "\n");
            }






            // This ON text does not mention the suffix table itself; the link from suffix to
            // suffixposition comes from the position fragment that is added later inside the same
            // ON parentheses.
            if ((mainSettingsComboBox.getSelectedItem().equals("deriv. suffixes") &&
                    concreteComboBox.getSelectedItem().equals("allomorph") &&
                    typesTokensComboBox.getSelectedItem().equals("tokens"))) {
                select = "suffix.Suffix, sum(occurrences.Occurrence), " +
                        "corpora.CorpusName, corpora.YearBegin, corpora.YearEnd";
                from = "suffix";
                join = "(suffixposition, word, occurrences, corpora)";
                on = "suffixposition.ID=word.SuffixPositionID AND " +
                        "word.ID=occurrences.WordID AND " +
                        "corpora.ID=occurrences.CorporaID";

                wherenot = " NOT suffix.Suffix=''";
                orderby = " GROUP BY suffix.Suffix ORDER BY suffix.Suffix";
                resultsTextArea.append("allomorphemic derivational suffix tokens selected" + "\n");

            }

            // As with suffix allomorphs, the prefix table is tied in only by the prefix position
            // fragment added later.
            if ((mainSettingsComboBox.getSelectedItem().equals("deriv. prefixes") &&
                    concreteComboBox.getSelectedItem().equals("allomorph") &&
                    typesTokensComboBox.getSelectedItem().equals("tokens"))) {
                select = "prefix.Prefix, sum(occurrences.Occurrence), " +
                        "corpora.CorpusName, corpora.YearBegin, corpora.YearEnd";
                from = "prefix";
                join = "(prefixposition, word, occurrences, corpora)";
                on = "prefixposition.ID=word.PrefixPositionID AND " +
                        "word.ID=occurrences.WordID AND " +
                        "corpora.ID=occurrences.CorporaID";
                wherenot = " NOT prefix.Prefix=''";
                orderby = " GROUP BY prefix.Prefix ORDER BY prefix.Prefix";
                resultsTextArea.append("allomorphemic derivational prefix tokens selected" + "\n");
            }

            if ((mainSettingsComboBox.getSelectedItem().equals("inflections") &&
                    concreteComboBox.getSelectedItem().equals("allomorph") &&
                    typesTokensComboBox.getSelectedItem().equals("tokens"))) {
                select = "inflection.Inflection, sum(occurrences.Occurrence), " +
                        "corpora.CorpusName, corpora.YearBegin, corpora.YearEnd";
                from = "inflection";
                join = "(word, occurrences, corpora)";
                on = "word.InflectionID=inflection.ID AND " +
                        "word.ID=occurrences.WordID AND " +
                        "corpora.ID=occurrences.CorporaID";
                wherenot = " NOT inflection.Inflection=''";
                orderby = " GROUP BY inflection.Inflection ORDER BY inflection.Inflection";
                resultsTextArea.append("allomorphemic inflectional tokens selected" + "\n");
            }




            // Types count the matching rows per corpus: GROUP BY corpora.CorpusName returns one
            // count, with the corpus name and its years, for each corpus.
            if ((mainSettingsComboBox.getSelectedItem().equals("deriv. suffixes") &&
                    concreteComboBox.getSelectedItem().equals("morpheme") &&
                    typesTokensComboBox.getSelectedItem().equals("types"))) {
                select = "count(suffixmorpheme.SuffixMorpheme), " +
                        "corpora.CorpusName, corpora.YearBegin, corpora.YearEnd";
                from = "suffixmorpheme";
                join = "(suffix, suffixposition, word, occurrences, corpora)";
                on = "suffixmorpheme.ID=suffix.SuffixMorphemeID AND " +
                        "suffixposition.ID=word.SuffixPositionID AND " +
                        "word.ID=occurrences.WordID AND " +
                        "corpora.ID=occurrences.CorporaID";
                wherenot = " NOT suffixmorpheme.SuffixMorpheme=''";
                orderby = " GROUP BY corpora.CorpusName ORDER BY corpora.CorpusName";
                resultsTextArea.append("Morphemic derivational suffixe types selected" + "\n");
            }

            if ((mainSettingsComboBox.getSelectedItem().equals("deriv. prefixes") &&
                    concreteComboBox.getSelectedItem().equals("morpheme") &&
                    typesTokensComboBox.getSelectedItem().equals("types"))) {
                select = "count(prefixmorpheme.PrefixMorpheme), " +
                        "corpora.CorpusName, corpora.YearBegin, corpora.YearEnd";
                from = "prefixmorpheme";
                join = "(prefix, prefixposition, word, occurrences, corpora)";
                on = "prefixmorpheme.ID=prefix.PrefixMorphemeID AND " +
                        "prefixposition.ID=word.PrefixPositionID AND " +
                        "word.ID=occurrences.WordID AND " +
                        "corpora.ID=occurrences.CorporaID";
                wherenot = " NOT prefixmorpheme.PrefixMorpheme=''";
                orderby = " GROUP BY corpora.CorpusName ORDER BY corpora.CorpusName";
                resultsTextArea.append("Morphemic derivational prefixe types selected" + "\n");
            }

            if ((mainSettingsComboBox.getSelectedItem().equals("inflections") &&
                    concreteComboBox.getSelectedItem().equals("morpheme") &&
                    typesTokensComboBox.getSelectedItem().equals("types"))) {
                select = "count(inflmorpheme.inflection), " +
                        "corpora.CorpusName, corpora.YearBegin, corpora.YearEnd";
                from = "inflmorpheme";
                join = "(inflection, word, occurrences, corpora)";
                on = "inflmorpheme.ID=inflection.inflMorphemeID AND " +
                        "word.InflectionID=inflection.ID AND " +
                        "word.ID=occurrences.WordID AND " +
                        "corpora.ID=occurrences.CorporaID";
                wherenot = " NOT inflmorpheme.inflection=''";
                orderby = " GROUP BY corpora.CorpusName ORDER BY corpora.CorpusName";
                resultsTextArea.append("Morphemic inflectional types selected" + "\n");
            }

            // Counts compound rows per corpus over the same joins as the compound token query.
            if ((mainSettingsComboBox.getSelectedItem().equals("compounds") &&
                    typesTokensComboBox.getSelectedItem().equals("types"))) {
                select = "count(compound.compound), " +
                        "corpora.CorpusName, corpora.YearBegin, corpora.YearEnd";
                from = "compound";
                join = "(types, head, occurrenceCompound, corpora)";
                on = "compound.ID=occurrenceCompound.CompoundID AND " +
                        "occurrenceCompound.CorpusID=corpora.ID AND " +
                        "compound.headID=head.ID AND " +
                        "compound.typeID=types.ID";
                wherenot = " NOT compound.compound=''";
                orderby = " GROUP BY corpora.CorpusName ORDER BY corpora.CorpusName";
                resultsTextArea.append("Compound types selected" + "\n");
            }


            // Counts word rows per corpus name.
            if ((mainSettingsComboBox.getSelectedItem().equals("words") &&
                    typesTokensComboBox.getSelectedItem().equals("types"))) {
                select = "count(word.Word), " +
                        "corpora.CorpusName, corpora.YearBegin, corpora.YearEnd";
                from = "word";
                join = "(occurrences,corpora)";
                on = "word.ID=occurrences.WordID " +
                        "AND occurrences.CorporaID=corpora.ID";
                wherenot = " NOT word.Word=''";
                orderby = " GROUP BY corpora.CorpusName ORDER BY corpora.CorpusName";
                resultsTextArea.append("Word types selected" + "\n");
            }




            if ((mainSettingsComboBox.getSelectedItem().equals("deriv. suffixes") &&
                    concreteComboBox.getSelectedItem().equals("allomorph") &&
                    typesTokensComboBox.getSelectedItem().equals("types"))) {
                select = "count(suffix.Suffix), " +
                        "corpora.CorpusName, corpora.YearBegin, corpora.YearEnd";
                from = "suffix";
                join = "(suffixposition, word, occurrences, corpora)";
                on = "suffixposition.ID=word.SuffixPositionID AND " +
                        "word.ID=occurrences.WordID AND " +
                        "corpora.ID=occurrences.CorporaID";
                wherenot = " NOT suffix.Suffix=''";
                orderby = " GROUP BY corpora.CorpusName ORDER BY corpora.CorpusName";
                resultsTextArea.append("Allomorphemic derivational suffixe types selected" + "\n");
            }

            if ((mainSettingsComboBox.getSelectedItem().equals("deriv. prefixes") &&
                    concreteComboBox.getSelectedItem().equals("allomorph") &&
                    typesTokensComboBox.getSelectedItem().equals("types"))) {
                select = "count(prefix.Prefix), " +
                        "corpora.CorpusName, corpora.YearBegin, corpora.YearEnd";
                from = "prefix";
                join = "(prefixposition, word, occurrences, corpora)";
                on = "prefixposition.ID=word.PrefixPositionID AND " +
                        "word.ID=occurrences.WordID AND " +
                        "corpora.ID=occurrences.CorporaID";
                wherenot = " NOT prefix.Prefix=''";
                orderby = " GROUP BY corpora.CorpusName ORDER BY corpora.CorpusName";
                resultsTextArea.append("Allomorphemic derivational prefixe types selected" + "\n");
            }

            if ((mainSettingsComboBox.getSelectedItem().equals("inflections") &&
                    concreteComboBox.getSelectedItem().equals("allomorph") &&
                    typesTokensComboBox.getSelectedItem().equals("types"))) {
                select = "count(inflection.Inflection), " +
                        "corpora.CorpusName, corpora.YearBegin, corpora.YearEnd";
                from = "inflection";
                join = "(word, occurrences, corpora)";
                on = "word.InflectionID=inflection.ID AND " +
                        "word.ID=occurrences.WordID AND " +
                        "corpora.ID=occurrences.CorporaID";
                wherenot = " NOT inflection.Inflection=''";
                orderby = " GROUP BY corpora.CorpusName ORDER BY corpora.CorpusName";
                resultsTextArea.append("Allomorphemic inflectional types selected" + "\n");
            }

            // The specific-entry filter chooses its column by index. For categories 0 to 2,
            // morpheme index 0 uses the morpheme table and allomorph index 1 uses the suffix,
            // prefix or inflection table; compounds and words ignore that choice. For example,
            // category 1 with allomorph and the entry un gives AND prefix.Prefix='un'. The first
            // branch that matches wins.
            if (specificEntryCheckBox.isSelected() &&
                    mainSettingsComboBox.getSelectedIndex() == 0 &&
                    concreteComboBox.getSelectedIndex() == 0) {
                where = " AND suffixmorpheme.SuffixMorpheme='" + escapeSql(specificEntryTextField.getText()) + "'";
                // Each branch adds a header line, so the results show that a single entry was
                // filtered.
                resultsTextArea.append("Specific Entry selected" + "\n");
            } else if (specificEntryCheckBox.isSelected() &&
                    mainSettingsComboBox.getSelectedIndex() == 1 &&
                    concreteComboBox.getSelectedIndex() == 0) {
                where = " AND prefixmorpheme.PrefixMorpheme='" + escapeSql(specificEntryTextField.getText()) + "'";
                resultsTextArea.append("Specific Entry selected" + "\n");
            } else if (specificEntryCheckBox.isSelected() &&
                    mainSettingsComboBox.getSelectedIndex() == 2 &&
                    concreteComboBox.getSelectedIndex() == 0) {
                where = " AND inflmorpheme.inflection='" + escapeSql(specificEntryTextField.getText()) + "'";
                resultsTextArea.append("Specific Entry selected" + "\n");
            } else if (specificEntryCheckBox.isSelected() &&
                    mainSettingsComboBox.getSelectedIndex() == 3) {
                where = " AND compound.compound='" + escapeSql(specificEntryTextField.getText()) + "'";
                // Compounds and words match on their own column, whatever the morpheme/allomorph
                // setting is.
                resultsTextArea.append("Specific Entry selected" + "\n");
            } else if (specificEntryCheckBox.isSelected() &&
                    mainSettingsComboBox.getSelectedIndex() == 4) {
                where = " AND word.Word='" + escapeSql(specificEntryTextField.getText()) + "'";
                resultsTextArea.append("Specific Entry selected" + "\n");
            } else if (specificEntryCheckBox.isSelected() &&
                    mainSettingsComboBox.getSelectedIndex() == 0 &&
                    concreteComboBox.getSelectedIndex() == 1) {
                where = " AND suffix.Suffix='" + escapeSql(specificEntryTextField.getText()) + "'";
                resultsTextArea.append("Specific Entry selected" + "\n");
            } else if (specificEntryCheckBox.isSelected() &&
                    mainSettingsComboBox.getSelectedIndex() == 1 &&
                    concreteComboBox.getSelectedIndex() == 1) {
                where = " AND prefix.Prefix='" + escapeSql(specificEntryTextField.getText()) + "'";
                resultsTextArea.append("Specific Entry selected" + "\n");
            } else if (specificEntryCheckBox.isSelected() &&
                    mainSettingsComboBox.getSelectedIndex() == 2 &&
                    concreteComboBox.getSelectedIndex() == 1) {
                where = " AND inflection.Inflection='" + escapeSql(specificEntryTextField.getText()) + "'";
                resultsTextArea.append("Specific Entry selected" + "\n");
            }





            // Non-compound categories filter on the first letter of word.POS. This needs word in
            // the join, and every non-compound block includes it.
            if (wordClassComboBox.getSelectedItem().equals("noun") && !mainSettingsComboBox.getSelectedItem().equals("compounds")) {
                wordClass = " AND word.POS LIKE 'N%'";
            } else if (wordClassComboBox.getSelectedItem().equals("verb") && !mainSettingsComboBox.getSelectedItem().equals("compounds")) {
                wordClass = " AND word.POS LIKE 'V%'";
            } else if (wordClassComboBox.getSelectedItem().equals("adjective") && !mainSettingsComboBox.getSelectedItem().equals("compounds")) {
                wordClass = " AND word.POS LIKE 'A%'";
            }

            // The compound join has no word table, so for compounds the same choice filters on the
            // first letter of head.head instead. The all item adds nothing.
            if (mainSettingsComboBox.getSelectedItem().equals("compounds") && wordClassComboBox.getSelectedItem().equals("noun")) {
                wordClass = " AND head.head LIKE 'N%'";
            } else if (mainSettingsComboBox.getSelectedItem().equals("compounds") && wordClassComboBox.getSelectedItem().equals("verb")) {
                wordClass = " AND head.head LIKE 'V%'";
            } else if (mainSettingsComboBox.getSelectedItem().equals("compounds") && wordClassComboBox.getSelectedItem().equals("adjective")) {
                wordClass = " AND head.head LIKE 'A%'";
            }





            // Any item other than all narrows the query to that corpus name; for example, M2 gives
            // AND corpora.CorpusName='M2'. For specific this line first uses the item text itself,
            // and the index-11 check below replaces it.
            if (!corpusComboBox.getSelectedItem().equals("all")) {
                corpus = " AND corpora.CorpusName='" + corpusComboBox.getSelectedItem().toString() + "'";
            }
            // Index 11 is specific. The typed name goes through escapeSql, so a quote in it is
            // doubled.
            if (corpusComboBox.getSelectedIndex() == 11) {
                corpus = " AND corpora.CorpusName='" + escapeSql(corpusTextField.getText()) + "'";
            }
            // The header shows the combo item, so it reads specific rather than the typed name.
            resultsTextArea.append(corpusComboBox.getSelectedItem().toString() + " Corpus/ora selected" + "\n");



            // The position fragment is placed inside ON, not in WHERE. The all item accepts the
            // suffix in any of the five slot columns, while a single position names one column:
            // item 2 gives AND suffix.ID=suffixposition.Suffix2ID. Categories other than
            // derivational affixes get no position fragment.
            if (positionComboBox.getSelectedItem().equals("all") && mainSettingsComboBox.getSelectedItem().equals("deriv. suffixes")) {
                position = " AND (suffix.ID=suffixposition.Suffix1ID OR suffix.ID=suffixposition.Suffix2ID OR suffix.ID=suffixposition.Suffix3ID OR suffix.ID=suffixposition.Suffix4ID OR suffix.ID=suffixposition.Suffix5ID)";
            } else if (!positionComboBox.getSelectedItem().equals("all") && mainSettingsComboBox.getSelectedItem().equals("deriv. suffixes")) {
                // only the leading number of entries like "4 (suffixes only)" names the column
                position = " AND suffix.ID=suffixposition.Suffix" + positionComboBox.getSelectedItem().toString().split(" ")[0] + "ID";
            } else if (positionComboBox.getSelectedItem().equals("all") && mainSettingsComboBox.getSelectedItem().equals("deriv. prefixes")) {
                position = " AND (prefix.ID=prefixposition.Prefix1ID OR prefix.ID=prefixposition.Prefix2ID OR prefix.ID=prefixposition.Prefix3ID)";
            } else if (!positionComboBox.getSelectedItem().equals("all") && mainSettingsComboBox.getSelectedItem().equals("deriv. prefixes")) {
                // For prefixes the whole item text goes into the column name, so 3 gives
                // Prefix3ID; the all item covers the three prefix slot columns.
                position = " AND prefix.ID=prefixposition.Prefix" + positionComboBox.getSelectedItem().toString() + "ID";
            }





            // With direct query ticked, the fragments built above go unused: the typed statement
            // replaces them and is also shown under the header.
            if (directQueryYesCheckBox.isSelected()) {
                query = sqlTextArea.getText();
                resultsTextArea.setText("Query carried out on the following specifications\n" +
                        query);
            } else {
                // Example: deriv. suffixes, morpheme, tokens, position all, word class all and
                // corpus M1 give SELECT suffixmorpheme.SuffixMorpheme,
                // sum(occurrences.Occurrence), corpora.CorpusName, corpora.YearBegin,
                // corpora.YearEnd FROM suffixmorpheme JOIN (suffix, suffixposition, word,
                // occurrences, corpora) ON (suffixmorpheme.ID=suffix.SuffixMorphemeID AND … AND
                // (suffix.ID=suffixposition.Suffix1ID OR …)) WHERE NOT
                // suffixmorpheme.SuffixMorpheme='' AND corpora.CorpusName='M1' GROUP BY
                // suffixmorpheme.SuffixMorpheme ORDER BY suffixmorpheme.SuffixMorpheme.
                query = "SELECT " + select + " FROM " + from + " JOIN " + join +
                        " ON (" + on + position + ") WHERE" + wherenot + where +



                        wordClass + corpus + orderby;
            }
        } else {




            // Preset statements are fixed strings chosen by combo index 0 to 6; no form choice is
            // added to them.
            if (frequentQueriesComboBox.getSelectedIndex() == 0) {

                query = "SELECT suffixmorpheme.SuffixMorpheme, suffix.Suffix " +
                        "FROM suffixmorpheme JOIN suffix " +
                        "ON suffixmorpheme.ID=suffix.SuffixMorphemeID " +
                        "WHERE NOT suffixmorpheme='' " +
                        "ORDER BY suffixmorpheme.SuffixMorpheme";

                // Preset headers end with a blank line before the database output.
                resultsTextArea.append("Allomorph-Morpheme-Mapping for suffixes" +
                        "\n" + "\n");
            }
            if (frequentQueriesComboBox.getSelectedIndex() == 1) {
                query = "SELECT prefixmorpheme.PrefixMorpheme, prefix.Prefix " +
                        "FROM prefixmorpheme JOIN prefix " +
                        "ON prefixmorpheme.ID=prefix.PrefixMorphemeID " +
                        "WHERE NOT prefixmorpheme='' " +
                        "ORDER BY prefixmorpheme.PrefixMorpheme";
                resultsTextArea.append("Allomorph-Morpheme-Mapping for prefixes" + "\n" + "\n");
            }
            // Sums occurrences grouped by corpus name, so each corpus gets one total.
            if (frequentQueriesComboBox.getSelectedIndex() == 2) {
                query = "SELECT sum(occurrences.Occurrence), " +
                        "corpora.CorpusName, corpora.YearBegin, corpora.YearEnd " +
                        "FROM word JOIN (occurrences, corpora) " +
                        "ON (word.ID=occurrences.WordID AND occurrences.CorporaID=corpora.ID) " +
                        "WHERE NOT word='' GROUP BY corpora.CorpusName";
                resultsTextArea.append("Number of word per corpus" + "\n" + "\n");
            }
            if (frequentQueriesComboBox.getSelectedIndex() == 3) {
                // Counts rows of the suffix table as a whole, with no corpus or occurrence join.
                query = "SELECT count(Suffix) FROM suffix";
                resultsTextArea.append("total sum of suffixes " + "\n" + "\n");
            }
            if (frequentQueriesComboBox.getSelectedIndex() == 4) {
                query = "SELECT count(Prefix) FROM prefix";
                resultsTextArea.append("total sum of prefixes" + "\n" + "\n");
            }
            if (frequentQueriesComboBox.getSelectedIndex() == 5) {
                // Counts suffix rows per corpus, joined through suffixposition, word and
                // occurrences, with the corpus years shown for each count.
                query = "SELECT count(suffix.Suffix), " +
                        "corpora.CorpusName, corpora.YearBegin, corpora.YearEnd " +
                        "FROM suffix JOIN (suffixposition, word, occurrences, corpora) " +
                        "ON (suffixposition.ID=word.SuffixPositionID " +
                        "AND word.ID=occurrences.WordID " +
                        "AND occurrences.CorporaID=corpora.ID) " +
                        "WHERE NOT suffix.Suffix=''  GROUP BY corpora.CorpusName " +
                        "ORDER BY suffix.Suffix";

                resultsTextArea.append("number of suffixes per period" + "\n" + "\n");
            }

            if (frequentQueriesComboBox.getSelectedIndex() == 6) {

                query = "SELECT count(prefix.Prefix), " +
                        "corpora.CorpusName, corpora.YearBegin, corpora.YearEnd " +
                        "FROM prefix JOIN (prefixposition, word, occurrences, corpora) " +
                        "ON (prefixposition.ID=word.PrefixPositionID AND word.ID=occurrences.WordID " +
                        "AND occurrences.CorporaID=corpora.ID) " +
                        "WHERE NOT prefix.Prefix='' " +
                        " GROUP BY corpora.CorpusName ORDER BY prefix.Prefix";

                resultsTextArea.append("number of prefixes per period" + "\n" + "\n");
            }


        }







        // compounds and words over all corpora are queried one corpus at a time; a typed statement
        // runs as it is
        if (corpusComboBox.getSelectedItem().equals("all") && !frequentQueriesCheckBox.isSelected() && !directQueryYesCheckBox.isSelected() && mainSettingsComboBox.getSelectedIndex() >= 3) {
            // Fetches the corpus names so that one statement can be built per name. The fragments
            // from the form branch are reused, and only corpus and orderby change on each pass.
            String corpusNameQuery = "SELECT CorpusName FROM corpora";

            // The text is cut at each tab that is followed by a newline, and each piece is used as
            // one corpus name.
            String[] allCorpora = db.getSelectContentNoHeading(corpusNameQuery).split("\t" + "\n");

            sqlTextArea.setText("");
            for (String s : allCorpora) {
                // Overwrites the corpus fragment. This loop runs only when all was chosen, and in
                // that case the fragment was still empty.
                corpus = " AND corpora.CorpusName='" + s + "'";
                // Replaces orderby, so the GROUP BY set in the word or compound types block is not
                // part of these per-corpus statements.
                orderby = " ORDER BY corpora.CorpusName";
                query = "SELECT " + select + " FROM " + from + " JOIN " + join +
                        " ON (" + on + position + ") WHERE" + wherenot + where +
                        wordClass + corpus + orderby;

                // The statement area collects one line per corpus, so afterwards it lists every
                // statement that was sent.
                sqlTextArea.append(query + "\n");

                // The output of getSelectContentNoHeading for each corpus is appended in turn,
                // under the one header block.
                resultsTextArea.append(db.getSelectContentNoHeading(query));

            }
        } else {

            // The other modes run a single statement; it is shown in the statement area, and the
            // output of getSelectContent follows the header lines.
            sqlTextArea.setText(query);
            resultsTextArea.append(db.getSelectContent(query));
        }

    }

    /**
     * Saves the current results text directly, without the Yes/No question used by the quit and
     * new buttons.
     */
    private void saveButtonActionPerformed(java.awt.event.ActionEvent evt) {

        String resultFileLocation = "";
        JFileChooser chooser = new JFileChooser(inpm.getInputMenu());
        chooser.setMultiSelectionEnabled(false);
        int result = chooser.showSaveDialog(null);
        if (result == JFileChooser.APPROVE_OPTION) {
            resultFileLocation = chooser.getSelectedFile().toString();
            // Same .txt handling as the quit and new handlers.
            if (!chooser.getDescription(chooser.getSelectedFile()).endsWith(".txt")) {
                resultFileLocation = resultFileLocation.concat(".txt");
            }
        }
        FilesInOut.writeFile(resultFileLocation, resultsTextArea.getText(), false);

    }

    /**
     * Ticking unlocks the entry field. Unticking empties and locks it, clears the statement area
     * and resets the category to deriv. suffixes.
     */
    private void specificEntryCheckBoxActionPerformed(java.awt.event.ActionEvent evt) {

        if (specificEntryCheckBox.isSelected()) {
            specificEntryTextField.setEditable(true);
            specificEntryTextField.setEnabled(true);
        } else {
            specificEntryTextField.setEnabled(false);
            mainSettingsComboBox.setEnabled(true);
            sqlTextArea.setText("");
            specificEntryTextField.setText("");
            // setSelectedItem runs the category handler, which enables position and
            // morpheme/allomorph again.
            mainSettingsComboBox.setSelectedItem("deriv. suffixes");
        }

    }

    /**
     * Only the specific item unlocks the corpus-name field; any other item locks it but keeps its
     * text.
     */
    private void corpusComboBoxActionPerformed(java.awt.event.ActionEvent evt) {
        if (corpusComboBox.getSelectedItem().equals("specific")) {
            corpusTextField.setEnabled(true);
            corpusTextField.setEditable(true);
        } else {
            corpusTextField.setEnabled(false);
            corpusTextField.setEditable(false);
        }
    }

    /**
     * Ticking locks every form control and the direct-query box, leaving the preset list as the
     * only input. Unticking restores the form and clears the results.
     */
    private void frequentQueriesCheckBoxActionPerformed(java.awt.event.ActionEvent evt) {
        if (frequentQueriesCheckBox.isSelected()) {
            frequentQueriesComboBox.setEnabled(true);
            sqlTextArea.setEditable(false);
            sqlTextArea.setEnabled(false);
            corpusTextField.setEnabled(false);
            corpusTextField.setEditable(false);
            specificEntryTextField.setEnabled(false);
            specificEntryCheckBox.setEnabled(false);
            mainSettingsComboBox.setEnabled(false);
            typesTokensComboBox.setEnabled(false);
            positionComboBox.setEnabled(false);
            concreteComboBox.setEnabled(false);
            wordClassComboBox.setEnabled(false);
            corpusComboBox.setEnabled(false);
            // Locking direct query here keeps typed SQL and presets from being active at the same
            // time.
            directQueryYesCheckBox.setEnabled(false);
        } else {
            corpusTextField.setEnabled(false);
            corpusTextField.setEditable(false);
            mainSettingsComboBox.setEnabled(true);
            corpusComboBox.setEnabled(true);
            typesTokensComboBox.setEnabled(true);
            positionComboBox.setEnabled(true);
            concreteComboBox.setEnabled(true);
            wordClassComboBox.setEnabled(true);
            resultsTextArea.setText("");
            sqlTextArea.setEnabled(false);
            directQueryYesCheckBox.setEnabled(true);
            directQueryYesCheckBox.setSelected(false);
            specificEntryCheckBox.setEnabled(true);
            directQueryYesCheckBox.setEnabled(true);

            // The preset list is locked again once the form controls are back.
            frequentQueriesComboBox.setEnabled(false);

        }
    }
    private javax.swing.ButtonGroup buttonGroup1;
    private javax.swing.JComboBox concreteComboBox;
    private javax.swing.JComboBox corpusComboBox;
    private javax.swing.JTextField corpusTextField;
    private javax.swing.JCheckBox directQueryYesCheckBox;
    private javax.swing.JCheckBox frequentQueriesCheckBox;
    private javax.swing.JComboBox frequentQueriesComboBox;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JPanel mainPanel;
    /**
     * The category selector; its item text and index decide most branches of the query builder.
     */
    private javax.swing.JComboBox mainSettingsComboBox;
    private javax.swing.JLabel mainSettingsLabel;
    private javax.swing.JMenuBar menuBar;
    private javax.swing.JButton newButton;
    private javax.swing.JComboBox positionComboBox;
    private javax.swing.JProgressBar progressBar;
    private javax.swing.JButton queryButton;
    private javax.swing.JButton quitButton;
    private javax.swing.JLabel resultsLabel;
    private javax.swing.JScrollPane resultsScrollPane;
    /**
     * Holds the header lines and the database output; every save path writes its text as it is.
     */
    private javax.swing.JTextArea resultsTextArea;
    private javax.swing.JButton saveButton;
    private javax.swing.JCheckBox specificEntryCheckBox;
    private javax.swing.JTextField specificEntryTextField;
    /**
     * Holds the typed SQL in direct-query mode, and in the other modes the statement or statements
     * last sent.
     */
    private javax.swing.JTextArea sqlTextArea;
    private javax.swing.JLabel statusAnimationLabel;
    private javax.swing.JLabel statusMessageLabel;
    private javax.swing.JPanel statusPanel;
    private javax.swing.JComboBox typesTokensComboBox;
    private javax.swing.JComboBox wordClassComboBox;
    /**
     * Both timers are final and assigned once in the constructor.
     */
    private final Timer messageTimer;
    private final Timer busyIconTimer;
    private final Icon idleIcon;
    /**
     * Fifteen frames; this length bounds both the loading loop and the modulo in the animation
     * timer.
     */
    private final Icon[] busyIcons = new Icon[15];
    /**
     * The current animation frame, reset to 0 whenever a task starts while the animation is idle.
     */
    private int busyIconIndex = 0;
    /**
     * Created lazily on the first showAboutBox call.
     */
    private JDialog aboutBox;
    /**
     * Field initializers run in the order written, so dbd exists before dbData reads it, and
     * dbData before db uses it; reordering these lines would dereference a null field.
     */
    private DBData dbd = new DBData();
    private String[] dbData = dbd.getDBData();
    /**
     * The first two entries of dbData form the MySQL JDBC URL, host part then database part, and
     * the other two are passed on to DB. The object is created together with the view, before
     * initComponents runs.
     */
    private DB db = new DB("jdbc:mysql://" + dbData[0] + "/" + dbData[1], dbData[2], dbData[3]);
    /**
     * Supplies the starting location for every file chooser in this class.
     */
    private InputMenu inpm = new InputMenu();
}
