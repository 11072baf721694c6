/*
 * Drives `ObviVanView` as a user would: tests write settings into its fields, click the button and
 * read the output field. They check that encoding twice restores the text, that no letter maps to
 * itself, and that each bad setting is reported under its field name.
 */
package obvivan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ObviVanViewTest {
    /**
     * JUnit creates a new instance per test, so each test starts from the default settings.
     */
    private final ObviVanView view = new ObviVanView(ObviVanApp.getApplication());

    private String kodieren(String text) {
        view.eingabeFeld.setText(text);
        view.kodierenButton.doClick();
        return view.ausgabeFeld.getText();
    }

    @Test
    public void verschluesseltUndEntschluesseltMitDenVorgaben() {
        // Defaults are I II III, AAA, AAA, no plugs; only five letters survive the filter, and
        // encoding the result again gives them back.
        assertEquals("BDZGO", kodieren("aa a-a,a"));
        assertEquals("AAAAA", kodieren("BDZGO"));
    }

    @Test
    public void verschluesseltUndEntschluesseltMitSteckern() {
        view.walzenFeld.setText("II V IV");
        view.ringstellungFeld.setText("bcd");
        view.grundstellungFeld.setText("XYZ");
        // Long enough for the middle walze to step during encoding.
        String klartext = "DIESERTEXTISTLANGGENUGDAMITDIEMITTLEREWALZEWEITERZAEHLT";
        String ohneStecker = kodieren(klartext);
        // Lower-case "ez" works because `maschineBauen` upper-cases the field.
        view.steckerFeld.setText("AB CD ez");
        String geheim = kodieren(klartext);
        assertNotEquals(ohneStecker, geheim);
        for (int i = 0; i < klartext.length(); i++) {
            assertNotEquals(klartext.charAt(i), geheim.charAt(i));
        }
        assertEquals(klartext, kodieren(geheim));
    }

    @Test
    public void unlesbareEinstellungNenntDasFeld() {
        // Each case breaks one field: VI is not a walze, "AA" is two letters, "A1B" holds a digit,
        // and "CA" reuses A.
        String[][] faelle = {{"I II VI", "AAA", "AAA", "", "Walzen"},
            {"I II III", "AA", "AAA", "", "Ringstellung"}, {"I II III", "AAA", "A1B", "", "Grundstellung"},
            {"I II III", "AAA", "AAA", "AB CA", "Steckerverbindungen"}};
        for (String[] fall : faelle) {
            view.walzenFeld.setText(fall[0]);
            view.ringstellungFeld.setText(fall[1]);
            view.grundstellungFeld.setText(fall[2]);
            view.steckerFeld.setText(fall[3]);
            assertTrue(fall[4], kodieren("AAAAA").startsWith(fall[4] + ":"));
        }
    }
}
