/*
 * Gives a debug screen lookup tables that map printer series names to the status tables held in
 * StatusMonitorMapping, and lists and resolves their status entries. initMap fills the two static
 * indexes, and getDataList and the int lookup read them, so initMap must run first or those calls
 * throw NullPointerException. getDataList turns a series into sorted status keys.
 * getAllDynamicStatusMap resolves each key through StatusMonitorManagerNew, using a PrintSetting
 * for the paper parameters. The nested RecyclerView adapter shows such string lists and reports
 * taps by position.
 */
package lld;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.model_common.R;
import com.zaltalor.lldHttp.constant.ModelSeries;
import com.zaltalor.lldHttp.entity.device.UtilDeviceStatusResult;
import com.zaltalor.lldHttp.entity.device.net.DeviceDynamicStatus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.text.StringsKt;

import lld.bean.PrintSetting;

public class StatusMonitorMappingDebug {

    /**
     * Series names in display order. Index 0 is not a series and getAllDynamicStatusMap skips it.
     * After initMap, every other entry has a key in exactly one of mapSpecialList or mapList.
     */
    public static List<String> mapNameList = Arrays.asList("点击更换打印机系列",
            "e_model_series_7125",
            "e_model_series_2621",
            "e_model_series_kanas",
            "e_model_series_6224",
            "e_model_series_2023_fb",
            "e_model_series_2023_adf",
            "e_model_series_2023_sfp",
            "e_model_series_2023",
            "e_model_series_2122",
            "e_model_series_2122a",
            "e_model_series_1820_mfp",
            "e_model_series_1820_sfp",
            "e_model_series_1820",
            "e_model_series_4020_mfp",
            "e_model_series_4020_sfp",
            "e_model_series_4020",
            "e_model_series_2013c_mfp",
            "e_model_series_2013c_sfp",
            "e_model_series_2013c",
            "e_model_series_5103_mfp",
            "e_model_series_5103_sfp",
            "e_model_series_5103");
    /**
     * Series whose lookup spans several tables, searched in list order. For example, 2621 falls
     * back to the 7125 table for codes its own table lacks.
     */
    public static HashMap<String, ArrayList<HashMap<String, DeviceDynamicStatus>>> mapSpecialList;
    /**
     * Series backed by a single table. It is consulted only when a name is not in mapSpecialList.
     */
    public static HashMap<String, HashMap<String, DeviceDynamicStatus>> mapList;
    HashMap<String, DeviceDynamicStatus> map = StatusMonitorMapping.e_model_series_kanas;

    /**
     * Rebuilds both indexes from scratch on each call, replacing any earlier maps. The tables are
     * put in by reference, not copied.
     */
    public static void initMap() {
        mapSpecialList = new HashMap<>();
        ArrayList<HashMap<String, DeviceDynamicStatus>> list1 = new ArrayList<>();
        list1.add(StatusMonitorMapping.e_model_series_kanas);
        mapSpecialList.put("e_model_series_kanas", list1);

        ArrayList<HashMap<String, DeviceDynamicStatus>> list2 = new ArrayList<>();
        list2.add( StatusMonitorMapping.e_model_series_7125);
        mapSpecialList.put("e_model_series_7125", list2);

        ArrayList<HashMap<String, DeviceDynamicStatus>> list3 = new ArrayList<>();
        list3.add( StatusMonitorMapping.e_model_series_2621);
        list3.add( StatusMonitorMapping.e_model_series_7125);
        mapSpecialList.put("e_model_series_2621", list3);

        ArrayList<HashMap<String, DeviceDynamicStatus>> list4 = new ArrayList<>();
        list4.add( StatusMonitorMapping.e_model_series_6224);
        list4.add( StatusMonitorMapping.e_model_series_7125);
        mapSpecialList.put("e_model_series_6224", list4);

        ArrayList<HashMap<String, DeviceDynamicStatus>> list5 = new ArrayList<>();
        list5.add( StatusMonitorMapping.e_model_series_2013c);
        list5.add( StatusMonitorMapping.e_model_series_2013c_sfp);
        list5.add( StatusMonitorMapping.e_model_series_2013c_mfp);
        // Both 2122 names share this one list instance of the 2013c tables, so a change to it
        // shows under both keys.
        mapSpecialList.put("e_model_series_2122", list5);
        mapSpecialList.put("e_model_series_2122a", list5);

        mapList = new HashMap<>();
        mapList.put("e_model_series_2023_fb", StatusMonitorMapping.e_model_series_2023_fb);
        mapList.put("e_model_series_2023_adf", StatusMonitorMapping.e_model_series_2023_adf);
        mapList.put("e_model_series_2023_sfp", StatusMonitorMapping.e_model_series_2023_sfp);
        mapList.put("e_model_series_2023", StatusMonitorMapping.e_model_series_2023);
        mapList.put("e_model_series_1820_mfp", StatusMonitorMapping.e_model_series_1820_mfp);
        mapList.put("e_model_series_1820_sfp", StatusMonitorMapping.e_model_series_1820_sfp);
        mapList.put("e_model_series_1820", StatusMonitorMapping.e_model_series_1820);
        mapList.put("e_model_series_4020_mfp", StatusMonitorMapping.e_model_series_4020_mfp);
        mapList.put("e_model_series_4020_sfp", StatusMonitorMapping.e_model_series_4020_sfp);
        mapList.put("e_model_series_4020", StatusMonitorMapping.e_model_series_4020);
        mapList.put("e_model_series_2013c_mfp", StatusMonitorMapping.e_model_series_2013c_mfp);
        mapList.put("e_model_series_2013c_sfp", StatusMonitorMapping.e_model_series_2013c_sfp);
        mapList.put("e_model_series_2013c", StatusMonitorMapping.e_model_series_2013c);
        mapList.put("e_model_series_5103_mfp", StatusMonitorMapping.e_model_series_5103_mfp);
        mapList.put("e_model_series_5103_sfp", StatusMonitorMapping.e_model_series_5103_sfp);
        mapList.put("e_model_series_5103", StatusMonitorMapping.e_model_series_5103);
    }

    // Builds the tips for every status key of every series (the first entry of mapNameList is a placeholder)
    public static Map<String, List<DeviceDynamicStatus>> getAllDynamicStatusMap(PrintSetting printSetting) {
        Map<String, List<DeviceDynamicStatus>> resultMap = new HashMap<>();

        mapNameList.forEach(mapName -> {
            // The comparison with element 0 is by value, which skips the placeholder. Lowercasing
            // leaves the current names unchanged because they are already lower case.
            if (!mapName.equals(mapNameList.get(0))) {
                List<String> dataList = getDataList(mapName.toLowerCase());

                List<DeviceDynamicStatus> list = new ArrayList<>();
                dataList.forEach(key -> {
                    // A String key selects the name-based overload, so each key is resolved
                    // through StatusMonitorManagerNew rather than matched by code.
                    DeviceDynamicStatus tips = getStatusMonitorDialogTips(key, mapName, printSetting);
                    list.add(tips);
                });

                // A series with no keys still gets an entry, holding an empty list.
                resultMap.put(mapName, list);
            }
        });

        return resultMap;
    }

    /**
     * Only forwards the series to StatusMonitorManagerNew and returns nothing.
     */
    public static void getDebugExceptionSeries(String deviceModelSeries) {
        StatusMonitorManagerNew.Companion.getDebugExceptionSeries(deviceModelSeries);
    }

    /**
     * Finds the status whose code matches. For a multi-table series the first table holding the
     * code wins, so a code present in both the 2621 and 7125 tables yields the 2621 entry. Within
     * one HashMap the iteration order is unspecified, so if two entries share a code either may be
     * chosen. A name in neither index returns null.
     */
    public static DeviceDynamicStatus getStatusMonitorDialogTips(int code, String mapName, PrintSetting printSetting) {
        DeviceDynamicStatus tips = null;

        if (mapSpecialList.containsKey(mapName)) {
            List<HashMap<String, DeviceDynamicStatus>> list2 = mapSpecialList.get(mapName);
            if (list2 == null) return null;
            for (HashMap<String, DeviceDynamicStatus> hashMap : list2) {
                for (Map.Entry<String, DeviceDynamicStatus> entry : hashMap.entrySet()) {
                    if (entry.getValue().getCode() == code) {
                        tips = entry.getValue();
                        break;
                    }
                }
                if (tips != null) {
                    break;
                }
            }
        } else if (mapList.containsKey(mapName)) {
            HashMap<String, DeviceDynamicStatus> map = mapList.get(mapName);
            if (map == null) return null;
            for (Map.Entry<String, DeviceDynamicStatus> entry : map.entrySet()) {
                if (entry.getValue().getCode() == code) {
                    tips = entry.getValue();
                    break;
                }
            }
        }

        // Name matching is case-insensitive because the third argument is true. A name containing
        // paper_type gets the paper type, one containing PAPER_SIZE gets the paper size, and
        // others get an empty parameter. StatusMonitorManagerNew then rebuilds the tip for that
        // series.
        if (tips != null) {
            String param = "";
            if (StringsKt.contains(tips.getStatusName(), "PAPER_TYPE", true)) {
                param = printSetting.paperType;
            } else if (StringsKt.contains(tips.getStatusName(), "PAPER_SIZE", true)) {
                param = printSetting.paper;
            }
            tips = StatusMonitorManagerNew.Companion.getNewDynamicStatus(tips, param, ModelSeries.fromString(mapName));
        }

        return tips;
    }

    /**
     * Resolves by name instead of code. It wraps the name in a single Status with an empty
     * description and a paper parameter chosen as in the int overload. It returns the first tip
     * StatusMonitorManagerNew produces, or null if there is none. It does not read the static
     * indexes.
     */
    public static DeviceDynamicStatus getStatusMonitorDialogTips(String statusName, String mapName, PrintSetting printSetting) {
        List<UtilDeviceStatusResult.Status> statusArr = new ArrayList<>();
        UtilDeviceStatusResult.Status status = new UtilDeviceStatusResult.Status();
        status.setName(statusName);
        status.setDescription("");
        if (StringsKt.contains(statusName, "PAPER_TYPE", true)) {
            status.setParam(printSetting.paperType);
        } else if (StringsKt.contains(statusName, "PAPER_SIZE", true)) {
            status.setParam(printSetting.paper);
        } else {
            status.setParam("");
        }
        statusArr.add(status);
        List<DeviceDynamicStatus> tipsList = StatusMonitorManagerNew.Companion.getStatusMonitorDialogTipsDebug(mapName, statusArr);

        return tipsList.isEmpty() ? null : tipsList.get(0);
    }

    /**
     * Collects the status keys of a series. Keys repeated across the tables of a multi-table
     * series are kept once, in first-seen position, before sorting. An unknown name gives an empty
     * list. Sorting uses case-sensitive String order, so PAPER_SIZE comes before PAPER_TYPE and
     * uppercase letters come before lowercase ones.
     */
    public static ArrayList<String> getDataList(String mapName) {
        ArrayList<String> dataList = new ArrayList<>();
        if (mapSpecialList.containsKey(mapName)) {
            for (HashMap<String, DeviceDynamicStatus> hashMap : mapSpecialList.get(mapName)) {
                for (Map.Entry<String, DeviceDynamicStatus> entry : hashMap.entrySet()) {
                    String key = entry.getKey();
                    // This is a linear search per key, so this step is quadratic in the number of
                    // keys.
                    if (dataList.contains(key)) continue;
                    dataList.add(key);
                }
            }
        } else if (mapList.containsKey(mapName)) {
            for (Map.Entry<String, DeviceDynamicStatus> entry : mapList.get(mapName).entrySet()) {
                dataList.add(entry.getKey());
            }
        }
        dataList.sort(Comparator.comparing(Object::toString));

        return dataList;
    }

    /**
     * Merges the keys of the two series that StatusMonitorManagerNew reports, then sorts them.
     * Duplicates are not removed, so a key in both series appears twice: ["A","B"] and ["B"] give
     * ["A","B","B"].
     */
    public static ArrayList<String> getExceptionCodes() {
        ArrayList<String> list = new ArrayList<>();
        ArrayList<String> list1 = getDataList(StatusMonitorManagerNew.Companion.getDebugFirstExceptionSeries());
        ArrayList<String> list2 = getDataList(StatusMonitorManagerNew.Companion.getDebugExceptionSeries());
        list.addAll(list1);
        list.addAll(list2);
        list.sort(Comparator.comparing(Object::toString));
        return list;
    }

    /**
     * Shows a list of strings, one per row, and passes row taps to a single listener.
     */
    public static class StatusMonitorMappingAdapter extends RecyclerView.Adapter<StatusMonitorMappingAdapter.StatusMonitorMappingViewHolder> {
        private ArrayList<String> dataList;

        public StatusMonitorMappingAdapter(ArrayList<String> dataList) {
            this.dataList = dataList;
        }

        /**
         * Keeps the caller's list by reference and does not call notifyDataSetChanged, so the
         * caller must trigger a refresh after replacing it.
         */
        public void setDataList(ArrayList<String> dataList) {
            this.dataList = dataList;
        }

        @Override
        public StatusMonitorMappingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_simple_text_list, parent, false);
            return new StatusMonitorMappingViewHolder(view);
        }

        @Override
        public void onBindViewHolder(StatusMonitorMappingViewHolder holder, int position) {
            holder.setTitle(dataList.get(position));
            // The listener is re-applied on every bind, so a listener set after a holder is
            // created reaches that holder only when it is rebound.
            holder.setOnItemClickListener(onItemClickListener);
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }

        /**
         * Null until set. A row clicked while bound to a null listener throws NullPointerException
         * in onClick.
         */
        public StatusMonitorMappingAdapter.OnItemClickListener onItemClickListener;

        public void setOnItemClickListener(final OnItemClickListener listener) {
            this.onItemClickListener = listener;
        }

        public interface OnItemClickListener {
            void onItemClick(View view, int position);
        }

        public static class StatusMonitorMappingViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            public StatusMonitorMappingAdapter.OnItemClickListener onItemClickListener;

            public StatusMonitorMappingViewHolder(View itemView) {
                super(itemView);
                // The holder itself handles clicks on the whole row.
                itemView.setOnClickListener(this);
            }

            void setTitle(String s) {
                TextView tvName = itemView.findViewById(R.id.tv_title);
                tvName.setText(s);
                // getDimension already returns pixels, so the size is applied as COMPLEX_UNIT_PX
                // to avoid scaling it a second time.
                tvName.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemView.getResources().getDimension(R.dimen.sp_12));
            }

            public void setOnItemClickListener(final StatusMonitorMappingAdapter.OnItemClickListener listener) {
                this.onItemClickListener = listener;
            }

            @Override
            public void onClick(View view) {
                // getBindingAdapterPosition returns RecyclerView.NO_POSITION (-1) if the holder is
                // not bound at click time, and that value is passed on unchanged.
                onItemClickListener.onItemClick(view, getBindingAdapterPosition());
            }
        }
    }
}
