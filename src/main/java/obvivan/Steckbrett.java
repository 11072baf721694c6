package obvivan;

public class Steckbrett extends EnigmaModul {
    /**
     * Steckbrett, Constructor. Walzen hinter dem Steckbrett muessen mit dem nachherEnigmaModul null initialisert werden
     * @param vorher
     * @param nachher
     * @param zaehler
     * @param verdrahtung
     */
    public Steckbrett(EnigmaModul vorher, EnigmaModul nachher, int zaehler, int[] verdrahtung) {
        super(vorher, nachher, zaehler, verdrahtung);
    }

    /**
     * Because && binds tighter than ||, the signal turns back whenever nachher is null. Otherwise
     * it turns back only when travelling toward the front with no module before it.
     */
    @Override
    public int kodieren(int zeichen, boolean nachVorn) {
        //kommt das Signal nach vorn ohne Vorgaenger an oder gibt es kein nachheriges Modul, wird es nach rechts kodiert zurückgegeben
        
        if(nachVorn && vorher==null || nachher==null) {
            //signal wird nach rechts kodiert zurückgegeben (von nachher nach vorher)
            return nachRechtsKodieren(zeichen);
        } else {
            //Signal wird nach links kodiert und das kodierte signal wird ans nachherige Modul weitergeschickt (von vorne nach hinten)
            nachher.zaehlen();
            // The next module is stepped before the letter enters it, so every letter is encoded
            // with the advanced position.
            return nachher.kodieren(nachLinksKodieren(zeichen), false);
        }
    }

    /**
     * There is no wrap-around here, so each offset must keep the result within 0 to 25.
     */
    public int nachLinksKodieren(int zeichen) {
        return zeichen+verdrahtung[zeichen]; //verdrahtung ist von rechts nach links
    }

    public int nachRechtsKodieren(int zeichen) {
        return zeichen+nachRechtsVerdrahtung[zeichen]; //verdrahtung ist von rechts nach links
    }
}
