/*
 * Swing window that collects a corpus path, an output path and a choice of word classes, then runs
 * AffixStripper over the corpus. The two browse handlers store the chosen paths in the inputName
 * and outputName fields, with both file choosers opening in the directory that InputMenu supplies.
 * The extract handler turns the check boxes into the pos tag list and calls setFileSystem to build
 * the AffixData folder tree under outputName. It passes both to a new AffixStripper, whose
 * readCorpora result feeds findAffixes. Extraction reads the paths only from those fields, so both
 * browse steps must happen before extract. Progress and outcome are shown in the read-only
 * announcement field.
 */
package alsato;

import java.io.File;
import java.util.ArrayList;

import javax.swing.JFileChooser;

// GUI for the automated affix extraction (AffixStripper) from a corpus
public class morextractGUI extends javax.swing.JFrame {


    /**
     * Creates new form morextractGUI
     */
    public morextractGUI() {
        // Every widget field stays null until initComponents has run, so the handlers below rely
        // on the constructor having finished.
        initComponents();
    }

    /**
     * Creates each widget, wires the three buttons and the quit button to the handler methods
     * below, and places every component at fixed pixel coordinates with AbsoluteLayout, so moving
     * a widget means editing its AbsoluteConstraints rather than a layout rule.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        selectOutputFileChooser = new javax.swing.JFileChooser();
        selectInputFileChooser = new javax.swing.JFileChooser();
        jPanel1 = new javax.swing.JPanel();
        extractButton = new javax.swing.JButton();
        corpusTextField = new javax.swing.JTextField();
        browseCorpusButton = new javax.swing.JButton();
        verbCheckBox = new javax.swing.JCheckBox();
        allCheckBox = new javax.swing.JCheckBox();
        NounCheckBox = new javax.swing.JCheckBox();
        AdjCheckBox = new javax.swing.JCheckBox();
        selectCorpusLabel = new javax.swing.JLabel();
        selectOutputLabel = new javax.swing.JLabel();
        outputTextField = new javax.swing.JTextField();
        browseOutputButton = new javax.swing.JButton();
        extractionLabel = new javax.swing.JLabel();
        announcementTextField = new javax.swing.JTextField();
        cancelButton = new javax.swing.JButton();

        // Closing the window ends the whole JVM, the same as the quit button.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setTitle("Morphilo: Alsato");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel1.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        extractButton.setText("extract");
        extractButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                extractButtonActionPerformed(evt);
            }
        });
        jPanel1.add(extractButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 100, -1, -1));
        jPanel1.add(corpusTextField, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 30, 229, -1));

        browseCorpusButton.setText("browse");
        browseCorpusButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                browseCorpusButtonActionPerformed(evt);
            }
        });
        jPanel1.add(browseCorpusButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 30, -1, -1));

        verbCheckBox.setText("V");
        jPanel1.add(verbCheckBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 90, -1, -1));

        allCheckBox.setText("all");
        jPanel1.add(allCheckBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 90, -1, -1));

        NounCheckBox.setText("N");
        jPanel1.add(NounCheckBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 90, -1, -1));

        AdjCheckBox.setText("Adj");
        jPanel1.add(AdjCheckBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 90, -1, -1));

        selectCorpusLabel.setText("select Corpus");
        jPanel1.add(selectCorpusLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, -1, -1));

        selectOutputLabel.setText("select output path");
        jPanel1.add(selectOutputLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 70, -1, -1));
        jPanel1.add(outputTextField, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 60, 229, -1));

        browseOutputButton.setText("browse");
        browseOutputButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                browseOutputButtonActionPerformed(evt);
            }
        });
        jPanel1.add(browseOutputButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 60, -1, -1));

        extractionLabel.setFont(new java.awt.Font("Lucida Grande", 1, 14)); // NOI18N
        extractionLabel.setText("Automated Extraction");
        jPanel1.add(extractionLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, -1, -1));

        // The bordered panel holds the path rows, the word-class boxes and the extract button; the
        // status field and quit button sit below it directly on the content pane.
        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 10, 470, 140));

        // Only the extract handler writes here, so the user sees status text but cannot type into
        // it.
        announcementTextField.setEditable(false);
        getContentPane().add(announcementTextField, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 160, 290, 30));

        cancelButton.setText("Quit Alsato");
        cancelButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cancelButtonActionPerformed(evt);
            }
        });
        getContentPane().add(cancelButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 160, 150, 30));

        // pack sizes the frame around the absolute positions given above.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Each click extracts for the boxes ticked at that click: "all", or no box ticked, gives "All".
     */
    private void extractButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_extractButtonActionPerformed

        // extract affixes from corpus
         announcementTextField.setText("extracting affixes from corpus");
        // pos is a field reused by every click, so without clearing it the tags from earlier runs
        // would pile up and be passed again.
        pos.clear();

        // "all" ticked, or none of N, V and Adj, ticks and disables the three boxes
        if (allCheckBox.isSelected() || !(AdjCheckBox.isSelected() || NounCheckBox.isSelected() || verbCheckBox.isSelected())) {
            // Nothing in this class enables these boxes again, so after one "all" run they stay
            // ticked; a later click with "all" unticked then takes the else branch and sends A, N
            // and V.
            AdjCheckBox.setEnabled(false);
            AdjCheckBox.setSelected(true);
            NounCheckBox.setEnabled(false);
            NounCheckBox.setSelected(true);
            verbCheckBox.setEnabled(false);
            verbCheckBox.setSelected(true);
            // The single tag "All" stands for every word class; it is never combined with A, N or
            // V.
            pos.add("All"); 
        } 
        // get selected POS from Check Boxes
        else {
            // Tags are added in the order A, N, V, so ticking N and Adj gives the list [A, N]
            // whatever order the boxes were clicked.
            if (AdjCheckBox.isSelected())
                pos.add("A");
            if (NounCheckBox.isSelected())
                pos.add("N");
            if (verbCheckBox.isSelected())
                pos.add("V");
        }
      
        // setFileSystem runs as an argument here, before the WordList check below, and it is what
        // sets the affixData field that check reads. Reordering these lines would test a stale or
        // empty path.
        AffixStripper corpus = new AffixStripper(pos, setFileSystem());
        // the word lists go to AffixData/WordList, so without that folder nothing is extracted
        if (!new File(affixData + File.separator + "WordList").isDirectory()) {
            announcementTextField.setText("File system could not be set up");
            return;
        }
        // readCorpora gets the corpus path with a separator appended, e.g. /data/corpus becomes
        // /data/corpus/.
        String selectedCorpus = inputName + File.separator;

        // The word list read from the corpus is passed straight into affix finding; both calls run
        // on the event thread, so the window does not respond until they return.
        corpus.findAffixes(corpus.readCorpora(selectedCorpus));

        // Reached only after the WordList folder check passed and both calls returned.
        announcementTextField.setText("extraction finished - select file in Morphilier");

    }//GEN-LAST:event_extractButtonActionPerformed

    private void browseCorpusButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_browseCorpusButtonActionPerformed
        // Set on every click, so the dialog reopens at the InputMenu directory rather than where
        // the last selection was made.
        selectInputFileChooser.setCurrentDirectory(new File(inpm.getInputMenu()));
        selectInputFileChooser
                .setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
        // Files and directories can both be chosen, so inputName may name either one.
        int action = selectInputFileChooser.showOpenDialog(this);
        // check if user confirmed a selection
        if (action == JFileChooser.APPROVE_OPTION) {
             // get selected directory or file name & store
            File location = selectInputFileChooser.getSelectedFile();
            // On cancel this block is skipped and inputName keeps its earlier value, initially
            // empty.
            inputName = location.getAbsolutePath();
            // The parent string is used only for the comparison below.
            inputFilePath = location.getParent().toString();
            // The absolute path is compared with its own parent, so the directory-expansion branch
            // runs only when those two strings are equal.
            if (inputName.equals(inputFilePath)) {
                File dir = new File(inputName);
                File[] fileList = dir.listFiles();
                int i = 0;
                // append the first file of the directory
                for (File f : fileList) {
                    // i caps the append at one entry: the first element returned by listFiles is
                    // joined to inputName, e.g. dir plus a.txt gives dir/a.txt, and i reaching 1
                    // makes every later pass of the for loop skip the while. listFiles gives no
                    // fixed order, so "first" is whichever entry the array holds at index 0.
                    while (i < 1) {
                        if (f != null) {
                            String input = f.getName();
                           i++;
                    inputName = inputName + File.separator + input;
                            System.out.println(inputName);
                        } else System.out.println("No files in directory");
                    }                                         
                }
            }                 

        }

        // The text field is refreshed even when the dialog was cancelled, showing whatever
        // inputName already held.
        corpusTextField.setText(inputName);
    }//GEN-LAST:event_browseCorpusButtonActionPerformed

    private void browseOutputButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_browseOutputButtonActionPerformed
        // Works the same way as the corpus browse handler, but stores into outputName, the folder
        // under which setFileSystem places AffixData.
        selectOutputFileChooser.setCurrentDirectory(new File(inpm.getInputMenu()));
        selectOutputFileChooser
                .setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
        int action = selectOutputFileChooser.showOpenDialog(this);
        // check if user confirmed a selection
        if (action == JFileChooser.APPROVE_OPTION) {
             // get selected directory or file name & store
            File location = selectOutputFileChooser.getSelectedFile();
            // Cancelling leaves outputName unchanged, initially empty.
            outputName = location.getAbsolutePath();
            outputFilePath = location.getParent().toString();
            // Same equality test as for the corpus path; when it holds, the first directory entry
            // is appended to outputName.
            if (outputName.equals(outputFilePath)) {
                File dir = new File(outputName);
                File[] fileList = dir.listFiles();
                int i = 0;
                // append the first file of the directory
                for (File f : fileList) {
                    while (i < 1) {
                        if (f != null) {
                            String input = f.getName();
                           i++;
                    outputName = outputName + File.separator + input;
                            System.out.println(outputName);
                        } else System.out.println("No files in directory");
                    }                                         
                }
            }                 

        }

        // As with the corpus field, this runs whether or not a selection was confirmed.
        outputTextField.setText(outputName);
    }//GEN-LAST:event_browseOutputButtonActionPerformed

    private void cancelButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cancelButtonActionPerformed
                System.exit(0);
    }//GEN-LAST:event_cancelButtonActionPerformed
    
  
    /**
     * Builds outputName/AffixData with nine subfolders: WordList, RootList, NoRootList, LemmaList,
     * StemList and BaseList1 to BaseList4. It stores the path in affixData and also returns it.
     * Failures are only printed, so callers must check the folders themselves, as the extract
     * handler does for WordList.
     */
    private String setFileSystem() {

        // set up file system for automated extraction
        affixData = outputName + File.separator + "AffixData";

        // AffixData and its subfolders are created in the output path if missing
        if (new File(affixData).exists()) {
            // When AffixData already exists, each subfolder is checked and only the missing ones
            // are created, so repeated runs keep existing lists. If AffixData is a plain file,
            // every mkdir fails and just prints "Error".
            if (!(new File(affixData + File.separator + "WordList").exists())) {
                if (!(new File(affixData + File.separator + "WordList").mkdir()))
                    System.out.println("Error");
            } 
            if (!(new File(affixData + File.separator + "RootList").exists())) {
                if (!(new File(affixData + File.separator + "RootList").mkdir()))
                    System.out.println("Error");
            }
            if (!(new File(affixData + File.separator + "NoRootList").exists())) {
                if (!(new File(affixData + File.separator + "NoRootList").mkdir()))
                    System.out.println("Error");
            }
            if (!(new File(affixData + File.separator + "LemmaList").exists())) {
                if (!(new File(affixData + File.separator + "LemmaList").mkdir()))
                    System.out.println("Error");
            }
            if (!(new File(affixData + File.separator + "StemList").exists())) {
                if (!(new File(affixData + File.separator + "StemList").mkdir()))
                    System.out.println("Error");
            }
            if (!(new File(affixData + File.separator + "BaseList1").exists())) {
                if (!(new File(affixData + File.separator + "BaseList1").mkdir()))
                    System.out.println("Error");
            }
            if (!(new File(affixData + File.separator + "BaseList2").exists())) {
                if (!(new File(affixData + File.separator + "BaseList2").mkdir()))
                    System.out.println("Error");
            }
            if (!(new File(affixData + File.separator + "BaseList3").exists())) {
                if (!(new File(affixData + File.separator + "BaseList3").mkdir()))
                    System.out.println("Error");
            }
            if (!(new File(affixData + File.separator + "BaseList4").exists())) {
                if (!(new File(affixData + File.separator + "BaseList4").mkdir()))
                    System.out.println("Error");
            }
            System.out.println("File system set up");
        } else {
            // File.mkdir creates one level only, so this fails when outputName itself does not
            // exist; the subfolders are then not attempted at all.
            if (new File(affixData).mkdir()) {
                if (!(new File(affixData + File.separator + "WordList").mkdir()))
                     System.out.println("Error");
            if (!(new File(affixData + File.separator + "RootList").mkdir()))
                     System.out.println("Error");
            if (!(new File(affixData + File.separator + "NoRootList").mkdir()))
                     System.out.println("Error");
            if (!(new File(affixData + File.separator + "LemmaList").mkdir()))
                     System.out.println("Error");
            if (!(new File(affixData + File.separator + "StemList").mkdir()))
                     System.out.println("Error");
            if (!(new File(affixData + File.separator + "BaseList1").mkdir()))
                     System.out.println("Error");
            if (!(new File(affixData + File.separator + "BaseList2").mkdir()))
                     System.out.println("Error");
            if (!(new File(affixData + File.separator + "BaseList3").mkdir()))
                     System.out.println("Error");
            if (!(new File(affixData + File.separator + "BaseList4").mkdir()))
                     System.out.println("Error");
                // Printed even if some subfolder mkdir calls above failed, since each failure only
                // prints "Error" and never stops the sequence.
                System.out.println("File system set up");
            } else
                System.out.println("File system could not be set up");
        }
    // The path is returned even when setup failed, so the caller receives a string whether or not
    // the folders exist.
    return affixData;
    }
    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Set the Nimbus look and feel */
        //<editor-fold defaultstate="collapsed" desc=" Look and feel setting code (optional) ">
        /* If Nimbus is not available, stay with the default look and feel.
         */
        try {
            // Looks through the installed look-and-feels for Nimbus and applies the first match;
            // if none is found, the default stays.
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            // Each look-and-feel failure is only logged, and startup continues with the default
            // appearance.
            java.util.logging.Logger.getLogger(morextractGUI.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(morextractGUI.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(morextractGUI.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(morextractGUI.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }
        //</editor-fold>

        /* Create and display the form */
        java.awt.EventQueue.invokeLater(new Runnable() {
            // The frame is built and shown on the event dispatch thread, where Swing components
            // are meant to be created.
            public void run() {
                new morextractGUI().setVisible(true);
            }
        });
    }
    // InputMenu supplies the start directory of the file choosers
    private InputMenu inpm = new InputMenu();
    // set variables and instances to store strings and call methods
  
    private String inputName = "";
    /**
     * Empty until the output browse dialog is confirmed; setFileSystem builds the AffixData path
     * from this value.
     */
    private String outputName = "";
    private String wordlistName = "";

    /**
     * These parent paths are read only in the browse handlers' equality tests.
     */
    private String inputFilePath = "";
    private String outputFilePath = "";
    
    /**
     * Holds the word-class tags for the current extraction, either ["All"] or any of A, N, V, and
     * is passed to AffixStripper.
     */
    private ArrayList <String> pos = new ArrayList <> ();
    
    /**
     * Written by setFileSystem and read by the extract handler's WordList check, so it is only
     * meaningful after setFileSystem has run in the same click.
     */
    private String affixData = "";
    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JCheckBox AdjCheckBox;
    private javax.swing.JCheckBox NounCheckBox;
    private javax.swing.JCheckBox allCheckBox;
    private javax.swing.JTextField announcementTextField;
    private javax.swing.JButton browseCorpusButton;
    private javax.swing.JButton browseOutputButton;
    private javax.swing.JButton cancelButton;
    private javax.swing.JTextField corpusTextField;
    private javax.swing.JButton extractButton;
    private javax.swing.JLabel extractionLabel;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JTextField outputTextField;
    private javax.swing.JLabel selectCorpusLabel;
    private javax.swing.JFileChooser selectInputFileChooser;
    private javax.swing.JFileChooser selectOutputFileChooser;
    private javax.swing.JLabel selectOutputLabel;
    private javax.swing.JCheckBox verbCheckBox;
    // End of variables declaration//GEN-END:variables
}
