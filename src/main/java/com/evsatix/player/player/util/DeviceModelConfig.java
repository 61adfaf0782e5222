/*
 * Holds a fixed table of device model names, each paired with an integer flag, and selects the
 * entry whose name equals the running device's Build.MODEL, ignoring case. The lookup runs once in
 * the static initializer, and getCurrentModel returns the matched entry or the first entry.
 */
package com.evsatix.player.player.util;

import android.os.Build;

import java.util.ArrayList;

public class DeviceModelConfig {
    public static final ArrayList<ModelEntry> models = new ArrayList<>();
    public static boolean matched = false;
    /**
     * This is initialized before the static block runs, so the index written by matchDeviceModel
     * is not reset afterwards.
     */
    public static int matchedIndex = 0;
    static {
        models.clear();
        models.add(new ModelEntry("all_2d",0));
        models.add(new ModelEntry("K75",1));
        models.add(new ModelEntry("KING 7S",0));
        models.add(new ModelEntry("ZTE C2017",0));
        models.add(new ModelEntry("K3DX-V5G",1));
        models.add(new ModelEntry("C1001",0));
        matched = matchDeviceModel();
    }
    public static class ModelEntry {
        public String name;
        public int flag;
        public ModelEntry(String name, int flag) {
            this.flag = flag;
            this.name = name;
        }
    }

    /**
     * With no match, entry 0 ("all_2d", flag 0) is returned. For example, a model "k75" matches
     * index 1 and yields flag 1.
     */
    public static ModelEntry getCurrentModel(){
        if(matched)
            return models.get(matchedIndex);
        else
            return models.get(0);
    }
    /**
     * Stops at the first match. It updates matchedIndex but not matched, and leaves matchedIndex
     * unchanged when the model is null, empty or unmatched.
     */
    public static boolean matchDeviceModel(){
        boolean ret = false;
        String model = Build.MODEL;
        if(model != null && !model.isEmpty()){
            for(int i=0;i<models.size();i++){
                if(model.equalsIgnoreCase((models.get(i)).name)){
                    matchedIndex = i;
                    ret = true;
                    break;
                }
            }
        }
        return ret;
    }
}
