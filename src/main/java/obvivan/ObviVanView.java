/*
 * Builds an Enigma-style machine from the settings fields on each button press and encodes the
 * input text with it. `kodierenButtonActionPerformed` calls `maschineBauen`, which checks every
 * setting and chains a `Steckbrett`, three `Walze` objects and a reflector through their
 * `vorher`/`nachher` links. It then sends each letter, as 0 to 25, into the `Steckbrett`. A bad
 * setting raises an `IllegalArgumentException` whose message begins with the field name, and that
 * message replaces the output. Wiring tables store offsets (target minus position), not letters.
 */
package obvivan;

import java.util.Arrays;
import java.util.List;

import org.jdesktop.application.FrameView;
import org.jdesktop.application.SingleFrameApplication;

/**
 * Das Hauptfenster der Anwendung: Einstellungen der Maschine, Eingabe und Ausgabe.
 */
public class ObviVanView extends FrameView {
    /** Namen der Walzen, in der Reihenfolge ihrer Verdrahtungen und Uebertragskerben */
    private static final List<String> WALZEN = Arrays.asList("I", "II", "III", "IV", "V");
    /**
     * Index n belongs to the walze named `WALZEN.get(n)`.
     */
    private static final String[] VERDRAHTUNGEN = {"EKMFLGDQVZNTOWYHXUSPAIBRCJ",
        "AJDKSIRUXBLHWTMCQGZNPYFVOE", "BDFHJLCPRTXVZNYEIWGAKMQSOU", "ESOVPZJAYQUIRHXLNFTGKDCMWB",
        "VZBRGITYUPSDNHLXAWMJQOFECK"};
    /**
     * One notch letter per walze, at the same index as in `WALZEN` and `VERDRAHTUNGEN`.
     */
    private static final String KERBEN = "QEVJZ";
    /** Umkehrwalze B; sie zaehlt nie, ihre Kerbe wird nicht gebraucht */
    private static final String UMKEHRWALZE_B = "YRUHQSLDPXNGOKMIEBFZCWVJAT";

    public ObviVanView(SingleFrameApplication app) {
        super(app);
        // Creates the fields the handler and the tests read, so it must run before any button
        // press.
        initComponents();
    }

    /**
     * Jeder Druck baut eine neue Maschine aus den Feldern, so beginnt sie stets in der Grundstellung.
     */
    private void kodierenButtonActionPerformed(java.awt.event.ActionEvent evt) {
        StringBuilder ausgabe = new StringBuilder();
        try {
            Steckbrett steckbrett = maschineBauen();
            // Letters are upper-cased first and anything else is dropped, so "aa a-a,a" encodes as
            // five letters.
            for (char zeichen : eingabeFeld.getText().toUpperCase().toCharArray()) {
                if (zeichen >= 'A' && zeichen <= 'Z') {
                    ausgabe.append((char) ('A' + steckbrett.kodieren(zeichen - 'A', false)));
                }
            }
        } catch (IllegalArgumentException e) {
            // No letter is encoded when `maschineBauen` rejects a setting, so the output field
            // shows only the message.
            ausgabe = new StringBuilder(e.getMessage());
        }
        ausgabeFeld.setText(ausgabe.toString());
    }

    /**
     * Steckbrett vorn, dann die Walzen von rechts nach links, zuletzt die Umkehrwalze. Die Module
     * werden mit nachher null gebaut und danach verbunden.
     */
    private Steckbrett maschineBauen() {
        // Blank text splits into one empty string, which fails the count check below.
        String[] walzen = walzenFeld.getText().toUpperCase().trim().split("\\s+");
        String ringstellung = dreiBuchstaben(ringstellungFeld.getText(), "Ringstellung");
        String grundstellung = dreiBuchstaben(grundstellungFeld.getText(), "Grundstellung");
        // Entry 0 means unplugged; a plugged letter always gets a nonzero offset, which is how
        // reuse is caught.
        int[] stecker = new int[26];
        for (String paar : steckerFeld.getText().toUpperCase().trim().split("\\s+")) {
            if (paar.isEmpty()) {
                continue;
            }
            int a = paar.charAt(0) - 'A';
            int b = paar.charAt(paar.length() - 1) - 'A';
            // The regex test comes first, so `stecker` is never indexed with a non-letter such as
            // `'1' - 'A'`. For "AB CA", C–A fails because A's entry is already 1.
            if (!paar.matches("[A-Z]{2}") || a == b || stecker[a] != 0 || stecker[b] != 0) {
                throw new IllegalArgumentException("Steckerverbindungen: Paare wie AB CD, jeder Buchstabe nur einmal");
            }
            // "AB" gives `stecker[0] = 1` and `stecker[1] = -1`, so each letter maps to the other.
            stecker[a] = b - a;
            stecker[b] = a - b;
        }
        Steckbrett steckbrett = new Steckbrett(null, null, 0, stecker);
        EnigmaModul vorher = steckbrett;
        // The field lists walzen left to right, so `i` runs 2 to 0 and the rightmost walze sits
        // next to the `Steckbrett`.
        for (int i = 2; i >= 0; i--) {
            // Any count other than three, or an unknown name, gives -1.
            int nummer = walzen.length == 3 ? WALZEN.indexOf(walzen[i]) : -1;
            if (nummer < 0) {
                throw new IllegalArgumentException("Walzen: drei aus I, II, III, IV, V angeben");
            }
            vorher.nachher = new Walze(vorher, null, grundstellung.charAt(i) - 'A',
                    verdrahtung(VERDRAHTUNGEN[nummer], KERBEN.charAt(nummer)), ringstellung.charAt(i) - 'A');
            // Each new walze becomes `vorher` for the next one.
            vorher = vorher.nachher;
        }
        // Reflector with start and ring 0; its notch letter is never used.
        vorher.nachher = new Walze(vorher, null, 0, verdrahtung(UMKEHRWALZE_B, 'A'), 0);
        return steckbrett;
    }

    /**
     * Trimmed and upper-cased, so "bcd" is accepted; the returned text is the normalized form.
     */
    private static String dreiBuchstaben(String text, String feld) {
        text = text.trim().toUpperCase();
        if (!text.matches("[A-Z]{3}")) {
            throw new IllegalArgumentException(feld + ": drei Buchstaben von A bis Z angeben");
        }
        return text;
    }

    /**
     * Eintrag 0 bis 25: verdrahteter Buchstabe minus i; Eintrag 26: die Uebertragskerbe.
     */
    private static int[] verdrahtung(String buchstaben, char kerbe) {
        // For walze I, entry 0 is E−A−0 = 4, entry 1 is K−A−1 = 9, and entry 25 is J−A−25 = −16.
        int[] verdrahtung = new int[27];
        for (int i = 0; i < 26; i++) {
            verdrahtung[i] = buchstaben.charAt(i) - 'A' - i;
        }
        verdrahtung[26] = kerbe - 'A';
        return verdrahtung;
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        mainPanel = new javax.swing.JPanel(new java.awt.BorderLayout());
        einstellungenPanel = new javax.swing.JPanel(new java.awt.GridLayout(0, 2));
        walzenFeld = new javax.swing.JTextField("I II III");
        ringstellungFeld = new javax.swing.JTextField("AAA");
        grundstellungFeld = new javax.swing.JTextField("AAA");
        steckerFeld = new javax.swing.JTextField();
        textPanel = new javax.swing.JPanel(new java.awt.GridLayout(2, 1));
        eingabeFeld = new javax.swing.JTextArea(5, 40);
        ausgabeFeld = new javax.swing.JTextArea(5, 40);
        kodierenButton = new javax.swing.JButton("Kodieren");

        mainPanel.setName("mainPanel"); // NOI18N
        einstellungenPanel.add(new javax.swing.JLabel("Walzen (links nach rechts)"));
        einstellungenPanel.add(walzenFeld);
        einstellungenPanel.add(new javax.swing.JLabel("Ringstellung"));
        einstellungenPanel.add(ringstellungFeld);
        einstellungenPanel.add(new javax.swing.JLabel("Grundstellung"));
        einstellungenPanel.add(grundstellungFeld);
        einstellungenPanel.add(new javax.swing.JLabel("Steckerverbindungen (z.B. AB CD)"));
        einstellungenPanel.add(steckerFeld);
        mainPanel.add(einstellungenPanel, java.awt.BorderLayout.NORTH);

        eingabeFeld.setLineWrap(true);
        ausgabeFeld.setLineWrap(true);
        ausgabeFeld.setEditable(false);
        javax.swing.JScrollPane eingabeScrollPane = new javax.swing.JScrollPane(eingabeFeld);
        eingabeScrollPane.setBorder(javax.swing.BorderFactory.createTitledBorder("Eingabe"));
        textPanel.add(eingabeScrollPane);
        javax.swing.JScrollPane ausgabeScrollPane = new javax.swing.JScrollPane(ausgabeFeld);
        ausgabeScrollPane.setBorder(javax.swing.BorderFactory.createTitledBorder("Ausgabe"));
        textPanel.add(ausgabeScrollPane);
        mainPanel.add(textPanel, java.awt.BorderLayout.CENTER);

        // The button is the only path into the encoding; tests trigger it with `doClick`.
        kodierenButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                kodierenButtonActionPerformed(evt);
            }
        });
        mainPanel.add(kodierenButton, java.awt.BorderLayout.SOUTH);

        setComponent(mainPanel);
    }// </editor-fold>

    // Variables declaration - do not modify
    javax.swing.JTextArea ausgabeFeld;
    /**
     * Fields without `private` are package-visible so the tests set and read them directly.
     */
    javax.swing.JTextArea eingabeFeld;
    private javax.swing.JPanel einstellungenPanel;
    javax.swing.JTextField grundstellungFeld;
    javax.swing.JButton kodierenButton;
    private javax.swing.JPanel mainPanel;
    javax.swing.JTextField ringstellungFeld;
    javax.swing.JTextField steckerFeld;
    private javax.swing.JPanel textPanel;
    javax.swing.JTextField walzenFeld;
    // End of variables declaration
}
