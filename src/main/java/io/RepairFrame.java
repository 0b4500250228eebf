package io;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.net.URI;
import java.net.URISyntaxException;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.border.EmptyBorder;

/**
 * Repair tool window with symptom choices, a button that runs the repair tasks, and a guide
 * button. The whole window is built and shown by the constructor.
 */
public final class RepairFrame extends JFrame {

    private JPanel contentPanel;

    public RepairFrame() throws URISyntaxException {
        // The look and feel is set before any component is created so the components pick it up.
        // On failure it is printed and the default look stays.
        try {
            // Set the look and feel to the system's native one
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (UnsupportedLookAndFeelException e) {
            e.printStackTrace();
        }
        // Disable the SNI extension for TLS connections
        System.setProperty("jsse.enableSNIExtension", "false");

        // Clear anything already on the frame
        getContentPane().removeAll();
        getContentPane().repaint();

        // Configure the frame size and title
        setSize(new Dimension(400, 290));
        setResizable(false);
        setLayout(new BorderLayout());
        setTitle("Runex Repair Tool");
        // Closing disposes the frame rather than hiding it, so the standalone tool's JVM can end,
        // while a launcher that opened it keeps running.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);

        // Add our custom content panel to the frame
        contentPanel = new JPanel();
        // Y_AXIS stacks the label, the eight options and both buttons top to bottom, in the order
        // they are added.
        contentPanel.setLayout(new BoxLayout(contentPanel, BoxLayout.Y_AXIS));
        contentPanel.setBorder(new EmptyBorder(10, 10, 10, 10));

        // Label :D
        JLabel descLabel = new JLabel();
        descLabel.setText("Select the error you're experiencing:");
        // The font is one point larger than the default and keeps the same family.
        descLabel.setFont(new Font(descLabel.getFont().getName(), Font.PLAIN, descLabel.getFont().getSize() + 1));
        contentPanel.add(descLabel);

        // Radio button group
        ButtonGroup bg = new ButtonGroup();

        // Radio buttons (options)
        JRadioButton option1 = new JRadioButton("\"Connection Error: Retrying in..\"");
        JRadioButton option2 = new JRadioButton("\"Runex has been updated\"");
        JRadioButton option3 = new JRadioButton("\"Sorry, an error occured whilst loading Runescape\"");
        JRadioButton option4 = new JRadioButton("Client is blank (just a gray background)");
        JRadioButton option5 = new JRadioButton("Client auto updater closes");
        JRadioButton option6 = new JRadioButton("Client partially loads");
        JRadioButton option7 = new JRadioButton("Client doesn't load at all");
        JRadioButton option8 = new JRadioButton("Other");

        // Add buttons to the radio group and the launch frame
        bg.add(option1);
        // Each option is added to the ButtonGroup as well as the panel, so only one can be
        // selected at a time.
        contentPanel.add(option1);
        bg.add(option2);
        contentPanel.add(option2);
        bg.add(option3);
        contentPanel.add(option3);
        bg.add(option4);
        contentPanel.add(option4);
        bg.add(option5);
        contentPanel.add(option5);
        bg.add(option6);
        contentPanel.add(option6);
        bg.add(option7);
        contentPanel.add(option7);
        bg.add(option8);
        contentPanel.add(option8);
        // A default selection means some option is always selected. A ButtonGroup never lets the
        // user clear it again.
        option1.setSelected(true); // Selected by default

        // Repair button :D
        JButton repairButton = new JButton("Start Repair");
        contentPanel.add(repairButton);
        // Only the "Other" button is handed over. The listener checks nothing else, so options 1
        // to 7 all run the same tasks.
        repairButton.addActionListener(new StartRepairListener(this, option8, this));

        // Link to open the guide
        final URI guideURI = new URI("https://forum.example/index.php?/topic/3033-general-client-fixes/");
        JButton guideButton = new JButton();
        // The href is never followed. A click anywhere on the button fires OpenGuideListener.
        guideButton.setText("<html>Note: If none of these work for you, click <a href=\\\"url\\\">here</a> for our repair guide");
        guideButton.setHorizontalAlignment(SwingConstants.LEFT);
        // Without a border, opacity or fill, the button draws as plain text.
        guideButton.setBorderPainted(false);
        guideButton.setOpaque(false);
        guideButton.setContentAreaFilled(false);
        guideButton.addActionListener(new OpenGuideListener(this, guideURI));
        contentPanel.add(guideButton);

        // Get the dimensions to work with from the users screen
        Dimension screenDimensions = Toolkit.getDefaultToolkit().getScreenSize();

        /**
         * Set the frame location in the center of the user's monitor
         */
        setLocation((screenDimensions.width / 2) - (this.getSize().width / 2), (screenDimensions.height / 2) - (this.getSize().height / 2));

        // Add the content panel and setVisible now that it's ready
        add(contentPanel);
        // The frame is shown last, after the size, the centred position and the panel are set. For
        // example, a 400x290 frame on a 1920x1080 screen is placed at (760, 395).
        setVisible(true);
    }

}
