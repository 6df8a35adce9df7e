/*
 * Holds the data for a cascading picker of up to four levels. It keeps a top-level array, three
 * maps that give each deeper level's options keyed by the choice above it, and the chosen text at
 * each level. getOptions returns a level's options for a parent key, resetLevels clears the
 * choices below a level, and getFullPath joins the four choices together.
 */
package app.model;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class PickerState {

    private String[] values;

    /**
     * Each map is keyed by the chosen text of the level above. Getters return the live map, and
     * setters replace the reference without copying.
     */
    private Map<String,String[]> levelTwoMap = new HashMap<>();

    private Map<String,String[]> levelThreeMap = new HashMap<>();

    private Map<String,String[]> levelFourMap = new HashMap<>();

    private String firstLevel = "";

    private String secondLevel = "";

    private String thirdLevel = "";

    private String fourthLevel = "";

    private String extra = "";

    private int pickerType = 0;//默认

    public void setThirdLevel(String thirdLevel) {
        this.thirdLevel = thirdLevel;
    }

    /**
     * Clears only the levels below index: 1 keeps only the first level, 2 keeps the first two, and
     * 3 clears just the fourth. Any other index, such as 0 or 4, changes nothing.
     */
    public void resetLevels(int index){
        Log.i("--","index:" + index);
        switch (index){
            case 1:
                secondLevel = "";
                thirdLevel = "";
                fourthLevel = "";
                break;
            case 2:
                thirdLevel = "";
                fourthLevel = "";
                break;
            case 3:
                fourthLevel = "";
                break;
        }

    }

    public String[] getOptions(int index,String key){
        // The empty array comes back only for an index outside 1–4. Level 1 returns values even
        // when it is null, and levels 2–4 return null when the key has no entry.
        String[] options = new String[0];
        switch (index){
            case 1:
                options =  values;
                break;
            case 2:
                options =  levelTwoMap.get(key);
                break;
            case 3:
                options =  levelThreeMap.get(key);
                break;
            case 4:
                options =  levelFourMap.get(key);
                break;
        }
        return options;
    }

    public String[] getItems() {
        return values;
    }

    public String getFirstLevel() {
        return firstLevel;
    }

    public Map<String, String[]> getLevelFourMap() {
        return levelFourMap;
    }

    public String getFourthLevel() {
        return fourthLevel;
    }

    public int getPickerType() {
        return pickerType;
    }

    public String getExtra() {
        return extra;
    }

    public Map<String, String[]> getLevelTwoMap() {
        return levelTwoMap;
    }

    public String getSecondLevel() {
        return secondLevel;
    }

    public String getFullPath(){
        // Unset levels hold empty strings and add nothing, so after two choices the path is those
        // two joined with no separator.
        return firstLevel + secondLevel + thirdLevel + fourthLevel;
    }

    public Map<String, String[]> getLevelThreeMap() {
        return levelThreeMap;
    }

    public String getThirdLevel() {
        return thirdLevel;
    }

    public void setItems(String[] items) {
        this.values = items;
    }

    public void setFirstLevel(String firstLevel) {
        this.firstLevel = firstLevel;
    }

    public void setLevelFourMap(Map<String, String[]> levelFourMap) {
        this.levelFourMap = levelFourMap;
    }

    public void setFourthLevel(String fourthLevel) {
        this.fourthLevel = fourthLevel;
    }

    public void setPickerType(int pickerType) {
        this.pickerType = pickerType;
    }

    /**
     * Like setFirstLevel, this leaves deeper levels as they are; call resetLevels(1) as well when
     * the first choice changes.
     */
    public void changeFirstLevel(String firstLevel) {
        this.firstLevel = firstLevel;
    }

    /**
     * These setters overwrite only the levels they name, so a deeper choice made earlier survives.
     */
    public void setFirstTwoLevels(String firstLevel,String secondLevel) {
        this.firstLevel = firstLevel;
        this.secondLevel = secondLevel;
    }

    public void setFirstThreeLevels(String firstLevel,String secondLevel,String thirdLevel) {
        this.firstLevel = firstLevel;
        this.secondLevel = secondLevel;
        this.thirdLevel = thirdLevel;
    }

    public void setFourLevels(String firstLevel,String secondLevel,String thirdLevel,String fourthLevel) {
        this.firstLevel = firstLevel;
        this.secondLevel = secondLevel;
        this.thirdLevel = thirdLevel;
        this.fourthLevel = fourthLevel;
    }

    public void setExtra(String extra){
        this.extra = extra;
    }

    public void setLevelTwoMap(Map<String, String[]> levelTwoMap) {
        this.levelTwoMap = levelTwoMap;
    }

    public void setSecondLevel(String secondLevel) {
        this.secondLevel = secondLevel;
    }

    public void setLevelThreeMap(Map<String, String[]> levelThreeMap) {
        this.levelThreeMap = levelThreeMap;
    }
}
