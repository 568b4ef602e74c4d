/*
 * Shows a modal dialog with the application's title, version and description, all read from the
 * application context's resource map when the dialog is built. The constructor calls
 * initComponents, which creates the three labels and the Close button, places them at fixed pixel
 * positions and packs the dialog. Close disposes the dialog, which ends the modal wait of whoever
 * showed it.
 */
package galdalor;

import org.jdesktop.application.Application;
import org.jdesktop.application.ResourceMap;

/**
 * The dialog that Help > About opens: the program's name, version and purpose, taken from the
 * application's resources.
 */
public class SearchToolTestAboutBox extends javax.swing.JDialog {

    /**
     * Passing true makes the dialog modal, so showing it blocks input to the parent frame until
     * Close is pressed.
     */
    public SearchToolTestAboutBox(java.awt.Frame parent) {
        super(parent, true);
        initComponents();
    }

    private void initComponents() {

        titleLabel = new javax.swing.JLabel();
        versionLabel = new javax.swing.JLabel();
        descriptionLabel = new javax.swing.JLabel();
        closeButton = new javax.swing.JButton();

        ResourceMap resourceMap = Application.getInstance().getContext().getResourceMap();
        setTitle(resourceMap.getString("Application.title"));
        setName("aboutBox");
        setResizable(false);
        // AbsoluteLayout places each component at the x and y of its constraints; a width or
        // height of -1 keeps the component's preferred size.
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        titleLabel.setFont(new java.awt.Font("Lucida Grande", 1, 14));
        titleLabel.setText(resourceMap.getString("Application.title"));
        getContentPane().add(titleLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 20, -1, -1));

        versionLabel.setText("Version " + resourceMap.getString("Application.version"));
        getContentPane().add(versionLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 50, -1, -1));

        descriptionLabel.setText(resourceMap.getString("Application.description"));
        getContentPane().add(descriptionLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 80, 460, -1));

        closeButton.setText("Close");
        closeButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dispose();
            }
        });
        getContentPane().add(closeButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 120, 90, -1));

        pack();
    }

    private javax.swing.JButton closeButton;
    private javax.swing.JLabel descriptionLabel;
    private javax.swing.JLabel titleLabel;
    private javax.swing.JLabel versionLabel;
}
