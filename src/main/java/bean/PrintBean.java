/*
 * Holds print, scan and fax settings as lists of option strings. startCheck passes the application
 * context down to each scan source. Each source then reorders its paper list to follow a
 * string-array resource and drops entries the resource does not name. Every class is Serializable.
 * All nested classes except Faxsetting are inner classes, so each of their instances needs an
 * enclosing PrintBean.
 */
package bean;

import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.example.model_common.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PrintBean implements Serializable {
    Printsetting printsetting;
    Scansetting scansetting;
    Faxsetting faxsetting;

    public Printsetting getPrintsetting() {
        return printsetting;
    }

    public void setPrintsetting(Printsetting printsetting) {
        this.printsetting = printsetting;
    }

    public Scansetting getScansetting() {
        return scansetting;
    }

    public void setScansetting(Scansetting scansetting) {
        this.scansetting = scansetting;
    }

    public Faxsetting getFaxsetting() {
        return faxsetting;
    }

    public void setFaxsetting(Faxsetting faxsetting) {
        this.faxsetting = faxsetting;
    }

    public class Printsetting implements Serializable {
        List<String> mode;//黑白彩色
        List<String> duplex;//双面配置
        List<String> collate;//整理配置
        List<String> paper;//纸张配置
        List<String> feeder;//纸箱配置
        List<String> paper_type;//介质配置

        public List<String> getMode() {
            return mode;
        }

        public void setMode(List<String> mode) {
            this.mode = mode;
        }

        public List<String> getDuplex() {
            return duplex;
        }

        public void setDuplex(List<String> duplex) {
            this.duplex = duplex;
        }

        public List<String> getCollate() {
            return collate;
        }

        public void setCollate(List<String> collate) {
            this.collate = collate;
        }

        public List<String> getPaper() {
            return paper;
        }

        public void setPaper(List<String> paper) {
            this.paper = paper;
        }

        public List<String> getFeeder() {
            return feeder;
        }

        public void setFeeder(List<String> feeder) {
            this.feeder = feeder;
        }

        public List<String> getPaper_type() {
            return paper_type;
        }

        public void setPaper_type(List<String> paper_type) {
            this.paper_type = paper_type;
        }
    }

    /**
     * Common fields for the three scan sources; Fb, Adf and AdfDuplex add only a startCheck that
     * rewrites paper.
     */
    public class Capability implements Serializable {
        List<String> mode;//模式配置
        List<String> resolution;//分辨率配置
        List<String> paper;//纸张配置

        public List<String> getMode() {
            return mode;
        }

        public void setMode(List<String> mode) {
            this.mode = mode;
        }

        public List<String> getResolution() {
            return resolution;
        }

        public void setResolution(List<String> resolution) {
            this.resolution = resolution;
        }

        public List<String> getPaper() {
            return paper;
        }

        public void setPaper(List<String> paper) {
            this.paper = paper;
        }
    }

    public class Scansetting implements Serializable {
        Fb fb;
        Adf adf;
        AdfDuplex adf_duplex;

        public Fb getFb() {
            return fb;
        }

        public void setFb(Fb fb) {
            this.fb = fb;
        }

        public Adf getAdf() {
            return adf;
        }

        public void setAdf(Adf adf) {
            this.adf = adf;
        }

        public AdfDuplex getAdf_duplex() {
            return adf_duplex;
        }

        public void setAdf_duplex(AdfDuplex adf_duplex) {
            this.adf_duplex = adf_duplex;
        }

        /**
         * Each source is handled only when present, so missing sources are skipped and the others
         * are still processed.
         */
        public void startCheck(Context context) {
            if(fb !=null){
                fb.startCheck(context);
            }
            if(adf !=null){
                adf.startCheck(context);

            }
            if(adf_duplex !=null){
                adf_duplex.startCheck(context);

            }
        }
    }

    public class Fb extends Capability {
        public void startCheck(Context context) {
            // paper must be non-null here, because getListByArray reads its size; after the call
            // it holds only the entries named in the resource.
            paper = getListByArray(context.getResources().getStringArray(R.array.fb_scan_paper),paper);
        }
    }

    public class Adf extends Capability {
        public void startCheck(Context context) {
            paper = getListByArray(context.getResources().getStringArray(R.array.adf_scan_paper),paper);
        }
    }

    public static class Faxsetting implements Serializable {
        List<String> resolution;

        public List<String> getResolution() {
            return resolution;
        }

        public void setResolution(List<String> resolution) {
            this.resolution = resolution;
        }

        public List<String> getPaper() {
            return paper;
        }

        public void setPaper(List<String> paper) {
            this.paper = paper;
        }

        List<String> paper;
    }

    public class AdfDuplex extends Capability {
        public void startCheck(Context context) {
            paper = getListByArray(context.getResources().getStringArray(R.array.adf_duplex_scan_paper),paper);
        }
    }

    /**
     * Builds a new list in the order of res, moving the first matching element of list into it.
     * list is therefore changed and ends up holding only the entries res does not name. For res =
     * [A4, A5, B5] and list = [B5, Letter, A4], the result is [A4, B5] and list is left as
     * [Letter]. A value repeated in res picks up a further equal entry if one remains.
     */
    public static List<String> getListByArray(String[] res,List<String> list) {

        List<String> list2 = new ArrayList<>();
        for (int i = 0; i < res.length; i++) {
            for (int j = 0; j < list.size(); j++) {
                if (res[i].equals(list.get(j))) {
                    list2.add(list.remove(j));
                    break;//注意由于list删除了一个元素，所以少一个
                }
            }

        }
        return list2;
    }

    /**
     * Processes only the scan settings, using the application context from Utils.getApp.
     */
    public void startCheck(){
        if(scansetting!=null){
            scansetting.startCheck(Utils.getApp());
        }
    }

}
