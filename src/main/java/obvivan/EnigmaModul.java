package obvivan;

/**
 * Each module knows its neighbours in both directions. Signals travel from vorher to nachher and
 * back again.
 */
public class EnigmaModul {
    public EnigmaModul vorher;
    public EnigmaModul nachher;
    public int zaehler;
    public int[] verdrahtung;
    public int[] nachRechtsVerdrahtung;

    public EnigmaModul(EnigmaModul vorher, EnigmaModul nachher, int zaehler, int[] verdrahtung) {
        this.vorher=vorher;
        this.nachher=nachher;
        this.zaehler=zaehler;
        this.verdrahtung=verdrahtung;
        nachRechtsVerdrahten();
    }

    /**
     * Builds the inverse of verdrahtung. Entry i moves a letter by verdrahtung[i] to
     * i+verdrahtung[i], so the inverse stores the negated offset at that target. Example:
     * verdrahtung[0]=4 gives nachRechtsVerdrahtung[4]=-4. Only the first 26 entries are inverted,
     * and each target must lie inside the array.
     */
    public void nachRechtsVerdrahten() {
        nachRechtsVerdrahtung = new int[verdrahtung.length];
        for(int i=0;i<26;i++) {
            nachRechtsVerdrahtung[i+verdrahtung[i]] = 0-verdrahtung[i];
        }
    }

    /**
     * Kodiert das übergebene Zeichen; das Basismodul gibt es unverändert zurück
     * @param zeichen der Buchstabe im Bereich von 0 (für A) bis 25 (für Z)
     * @param nachVorn Buchstabe wird von innen nach außen gelesen
     * @return der kodierte Buchstabe im Bereich von 0 bis 25
     */
    public int kodieren(int zeichen, boolean nachVorn) {
        return zeichen;
    }

    private int linkskodieren(int zeichen) {
        //kodierung des signals durch das modul nach links
        return zeichen;
    }

    private int rechtskodieren(int zeichen) {
        //kodierung durch dieses modul wenn das Signal nach rechts geht (von außen nach innen)
        return zeichen;
    }

    public void zaehlen() {
        //nur nötig bei walzen;
    }
}
