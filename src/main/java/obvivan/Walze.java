package obvivan;

public class Walze extends EnigmaModul {
    public int ringstellung;

    public Walze(EnigmaModul vorher, EnigmaModul nachher, int zaehler, int[] verdrahtung, int ringstellung) {
        super(vorher, nachher, zaehler, verdrahtung);
        this.ringstellung=ringstellung;
    }

    @Override
    public int kodieren(int zeichen, boolean nachVorn) {
        if(nachVorn) { //kommt das Signal nach vorn, wird es nach rechts kodiert und an das vorherige Modul geschickt
            return vorher.kodieren(nachRechtsKodieren(zeichen), true);
        } else { //wenn nicht, wird es nach links durchgeschickt, wird signal dabei kodiert
            if(nachher==null) {
                //Portion zum testen ohne Steckbrett
                return kodieren(nachLinksKodieren(zeichen), true);
            }
            return nachher.kodieren(nachLinksKodieren(zeichen), nachher.nachher == null); //das Signal wird kodiert und an das Modul dahinter geschickt. Wenn das nachfolgende Modul das letzte
            //(bzw vorderste) ist, so wird signal richtung nachVorn nach rechts geschickt
        }
    }

    /**
     * The lookup index is the letter shifted by counter plus ring setting, wrapped to 0..25.
     * Adding 26 keeps a negative offset sum non-negative before the modulo. Example: zeichen 3,
     * zaehler 1, ringstellung 2 gives index 6, and an offset of -5 then outputs 24.
     */
    public int nachLinksKodieren(int zeichen) {
        int zaehlerAktuell = zaehler+ringstellung;
        int Walzenstellung = (zeichen+zaehlerAktuell)%26;
        return (zeichen + verdrahtung[Walzenstellung]+26)%26;//verdrahtung ist von rechts nach links
    }

    public int nachRechtsKodieren(int zeichen) {
        int zaehlerAktuell = zaehler+ringstellung;
        int Walzenstellung = (zeichen+zaehlerAktuell)%26;
        return (zeichen + nachRechtsVerdrahtung[Walzenstellung]+26)%26; //verdrahtung ist von rechts nach links
    }

    @Override
    public void zaehlen() {
        if(nachher!=null) { //das zaehlen wird von der ersten (hintersten) Walze getriggert. Wird sie nicht mehr gezaehlt, zaehlt auch der Rest der Walzen nicht mehr
            zaehler++;
        }
        // The last rotor (nachher null) never advances and never carries. For it, the modulo only
        // keeps the counter within 0..25.
        zaehler %= 26;
        //verdrahtung[26] enthaelt die Uebertragskerbe der Walze
        if(zaehler==(verdrahtung[26]+ringstellung+1)%26 && nachher!=null) {
            // A carry fires once per revolution, when the counter reaches notch plus ring setting
            // plus one. For example, notch 16 with ring 0 carries on stepping to 17.
            nachher.zaehlen();
        }
    }
}
