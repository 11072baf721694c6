/*
 * Tests `Walze` and `Steckbrett` directly with hand-built wiring tables. It checks that a carry
 * happens only on leaving the notch position, that the ring setting shifts the wiring both ways,
 * that a walze without `nachher` returns the signal, and that a plug pair swaps both ways.
 */
package obvivan;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class WalzeTest {
    /** Verdrahtung, die nur A und B tauscht, mit der Uebertragskerbe an Stelle 26 */
    private static int[] tauschAB(int kerbe) {
        // Offsets +1 and −1 swap positions 0 and 1; every other entry stays 0 and maps a letter to
        // itself.
        int[] verdrahtung = new int[27];
        verdrahtung[0] = 1;
        verdrahtung[1] = -1;
        verdrahtung[26] = kerbe;
        return verdrahtung;
    }

    @Test
    public void uebertragGenauBeimSchrittUeberDieKerbe() {
        // The chain is linked by hand after construction, in the same way as `maschineBauen`.
        Walze rechts = new Walze(null, null, 15, tauschAB(16), 0);
        Walze links = new Walze(rechts, null, 3, tauschAB(3), 0);
        Walze umkehrwalze = new Walze(links, null, 5, tauschAB(0), 0);
        rechts.nachher = links;
        links.nachher = umkehrwalze;

        // Stepping 15 → 16 reaches the notch but does not carry; stepping 16 → 17 moves `links`
        // from 3 to 4.
        rechts.zaehlen();
        assertEquals(16, rechts.zaehler);
        assertEquals(3, links.zaehler);
        rechts.zaehlen();
        assertEquals(4, links.zaehler);
        // These 25 steps take `rechts` from 17 round to 16 with no carry; the next step carries
        // again. The reflector stays at 5 throughout.
        for (int i = 0; i < 25; i++) {
            rechts.zaehlen();
        }
        assertEquals(4, links.zaehler);
        rechts.zaehlen();
        assertEquals(5, links.zaehler);
        assertEquals(5, umkehrwalze.zaehler);
    }

    @Test
    public void ringstellungVerschiebtDieVerdrahtungInBeideRichtungen() {
        Walze ohneRing = new Walze(null, null, 0, tauschAB(0), 0);
        Walze mitRing = new Walze(null, null, 0, tauschAB(0), 1);
        // Without a ring offset, 0 maps to 1; with ring 1, 0 maps to 25, and 25 maps back to 0.
        assertEquals(1, ohneRing.nachLinksKodieren(0));
        assertEquals(25, mitRing.nachLinksKodieren(0));
        assertEquals(0, mitRing.nachRechtsKodieren(25));
    }

    @Test
    public void letzteWalzeSchicktDasSignalZurueck() {
        Walze walze = new Walze(new EnigmaModul(null, null, 0, new int[26]), null, 2, tauschAB(0), 0);
        // With `nachher` null, letter 24 is expected to come back unchanged.
        assertEquals(24, walze.kodieren(24, false));
    }

    @Test
    public void steckerpaarTauschtInBeideRichtungen() {
        int[] verdrahtung = new int[26];
        // Offsets +5 and −5 pair positions 2 and 7; position 3 has offset 0 and maps to itself.
        verdrahtung[2] = 5;
        verdrahtung[7] = -5;
        Steckbrett steckbrett = new Steckbrett(null, null, 0, verdrahtung);
        assertEquals(7, steckbrett.nachLinksKodieren(2));
        assertEquals(2, steckbrett.nachLinksKodieren(7));
        assertEquals(7, steckbrett.nachRechtsKodieren(2));
        assertEquals(2, steckbrett.nachRechtsKodieren(7));
        assertEquals(3, steckbrett.nachLinksKodieren(3));
    }
}
