/*
 * Returns a starting directory path chosen by the operating system name the JVM reports.
 */
package alsato;

public class InputMenu {

    public String getInputMenu() {
        String os = System.getProperty("os.name");
        // Only an exact, case-insensitive "windows vista" match gets the drive root; every other
        // system gets the fixed path.
        if ((os.equalsIgnoreCase("windows vista"))) {
            return "C:\\";
        } else {
            return "/Users/user/Documents/LiMA/Sprachkorpora/Corpora";
        }
    }
}
