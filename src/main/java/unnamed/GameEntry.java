package unnamed;

import java.util.ArrayList;

public final class GameEntry {
    public String key;
    public String name;
    public int id;
    public String extra;
    public ArrayList<String> fileNames;
}
