/*
 * Renders one list row per discovered Bonjour printer, with its model icon, name and chosen IP
 * address. The device reported online when the adapter is built is kept as a snapshot. Only the
 * row matching that snapshot gets the checkmark, a coloured status line and toner levels, all read
 * from the snapshot rather than the row's item. Every other row has those views hidden, and the
 * snapshot is not refreshed unless a new adapter is built.
 */
package com.zaltalor.mobileprint.fragment.homePage.adapter;

import telledex.BaseCommAdapter;
import telledex.ViewHolder;

import android.content.Context;
import android.text.SpannableString;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import bean.PrintBonjour;
import bean.PrinterStatus;

import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.base.BaseData;

import java.util.List;

import lld.BonjourUtils;
import lld.StatusMonitorManager;

import utils.ResString;
import utils.TextUtils;

import widget.ColorCompactView;

public class BejourAdapter extends BaseCommAdapter<PrintBonjour> {
    /**
     * Online device captured once in the constructor; stays null when no device was present then,
     * which disables all row highlighting.
     */
    PrintBonjour bejourBean;
    private static final String TAG = "BejourAdapter";

    public BejourAdapter(List<PrintBonjour> list) {
        super(list);
        // The online device is fetched only when one is reported present, so bejourBean is left
        // null otherwise.
        if (BonjourUtils.getInstance().isHasDevice()) {
            bejourBean = BonjourUtils.getInstance().getOnLineDevice();
        }
    }


    @Override
    protected int getLayoutId() {

        return R.layout.item_bejour;
    }

    @Override
    protected void setUI(ViewHolder holder, int position, Context context) {
        PrintBonjour item = getItem(position);
        TextView printName = (TextView) holder.getView(R.id.name);
        ImageView image = (ImageView) holder.getView(R.id.deviceImg);
        image.setImageResource(BaseData.getModelIconByPrinterName(item.getPrintName()));
        TextView status = (TextView) holder.getView(R.id.status);
        TextView ip = (TextView) holder.getView(R.id.ip);
        ColorCompactView colorCompactView = (ColorCompactView) holder.getView(R.id.compactView);
        // The shown address comes from showPrinterIpContent, which may differ from getPrintIp
        // depending on the ping result.
        ip.setText(showPrinterIpContent(item));
        printName.setText(item.getPrintName());
        LinearLayout line1 = (LinearLayout) holder.getView(R.id.line1);
        ImageView gouxuan = (ImageView) holder.getView(R.id.gouxuan1);
        // Hidden up front so these views show only when the matching branch below turns them on.
        gouxuan.setVisibility(View.GONE);
        status.setVisibility(View.GONE);
        TextView tanfen = (TextView) holder.getView(R.id.tanfen);
        tanfen.setVisibility(View.GONE);

        // A row matches in two steps: the name must equal the snapshot's, then the IP. For connect
        // model 1 or 2 the item's model must also equal the snapshot's, so a model 2 item at the
        // same IP as a model 1 snapshot does not match. Any other model matches on IP alone.
        if (bejourBean != null && item.getPrintName().equals(bejourBean.getPrintName())) {
            boolean isConnectedInWifi = false;
            if (bejourBean.getConnectModel() == 1) {
                if (item.getPrintIp().equals(bejourBean.getPrintIp()) && item.getConnectModel() == bejourBean.getConnectModel()) {
                    isConnectedInWifi = true;
                }
            } else if (bejourBean.getConnectModel() == 2) {
                if (item.getPrintIp().equals(bejourBean.getPrintIp()) && item.getConnectModel() == bejourBean.getConnectModel()) {
                    isConnectedInWifi = true;
                }
            } else {
                if (item.getPrintIp().equals(bejourBean.getPrintIp())) {
                    isConnectedInWifi = true;
                }
            }
            //不止名称相同
            if (isConnectedInWifi) {
                gouxuan.setVisibility(View.VISIBLE);
                status.setVisibility(View.VISIBLE);
                // Without toner-remaining information the toner text stays hidden.
                if (!StatusMonitorManager.isHasTonerRemain()) {
                    //没有碳粉余量信息
                    tanfen.setVisibility(View.GONE);
                } else {
                    // Colour printers pass the C, M, Y and K cartridge values to the compact view.
                    // Mono printers show only K as text, so a K of 40 is formatted into the string
                    // as "40%".
                    if (bejourBean.getIsColorPrinter()) {
                        colorCompactView.setVisibility(View.VISIBLE);
                        colorCompactView.setProgress(bejourBean.getCurrentSupply().getCartridge().getC(), bejourBean.getCurrentSupply().getCartridge().getM(), bejourBean.getCurrentSupply().getCartridge().getY(), bejourBean.getCurrentSupply().getCartridge().getK());
                    } else {
                        tanfen.setVisibility(View.VISIBLE);
                        tanfen.setText(String.format(ResString.getString(R.string.PT_DeviceStaticStatus_compact), bejourBean.getCurrentSupply().getCartridge().getK() + "%"));

                    }
                }
                String status1 = "";
                PrinterStatus printerStatus = bejourBean.getPrinterStatus();
                // An error state shows the online text while the monitor's isWarning flag is set,
                // and the fault tip otherwise. A lost printer shows offline, and any other state
                // shows online.
                if (printerStatus == PrinterStatus.PRINTER_ERROR) {
                    status1 = ResString.getString(StatusMonitorManager.getInstance().isWarning ? R.string.PT_PrinterStatus_Online : R.string.PT_Fault_Tips);
                } else if (printerStatus == PrinterStatus.PRINTER_LOST) {
                    status1 = ResString.getString(R.string.PT_PrinterStatus_Offline);
                } else {
                    status1 = ResString.getString(R.string.PT_PrinterStatus_Online);
                }

                SpannableString statusSpa = new SpannableString(ResString.getString(R.string.PT_DeviceDetail_Status) + status1);
                // The colour is chosen by comparing the final text, so an error under warning also
                // gets the online colour text_9d, and everything else gets text_e3. Only the
                // status part after the label is coloured.
                if (status1.equals(ResString.getString(R.string.PT_PrinterStatus_Online))) {
                    TextUtils.setSpanColor(statusSpa, status1, context.getResources().getColor(R.color.text_9d));

                } else {
                    TextUtils.setSpanColor(statusSpa, status1, context.getResources().getColor(R.color.text_e3));
                }
                status.setText(statusSpa);
            } else {
                colorCompactView.setVisibility(View.GONE);
                gouxuan.setVisibility(View.GONE);
                status.setVisibility(View.GONE);
                tanfen.setVisibility(View.GONE);

            }
        } else {
            colorCompactView.setVisibility(View.GONE);
            gouxuan.setVisibility(View.GONE);
            status.setVisibility(View.GONE);
            tanfen.setVisibility(View.GONE);
        }

    }

    /**
     * Picks the address by ping result. When both families failed or both succeeded, IPv4 is used
     * if non-empty and IPv6 otherwise. IPv6-only success gives IPv6, and any other result gives
     * IPv4.
     */
    @NonNull
    private String showPrinterIpContent(PrintBonjour printBonjour) {
        String printerIp = printBonjour.getPrintIp();
        int pingStatus = printBonjour.getPingStatus();//ping 状态

        if (pingStatus == PrintBonjour.PING_RESULT_TYPE_ALL_FAILURE || pingStatus == PrintBonjour.PING_RESULT_TYPE_ALL_SUCCESS) {
            if (!android.text.TextUtils.isEmpty(printBonjour.getPrintIpForIpV4())) {
                printerIp = printBonjour.getPrintIpForIpV4();
            } else {
                printerIp = printBonjour.getPrintIpForIpV6();
            }
        } else if (pingStatus == PrintBonjour.PING_RESULT_TYPE_IPV6_SUCCESS) {
            printerIp = printBonjour.getPrintIpForIpV6();
        } else {
            printerIp = printBonjour.getPrintIpForIpV4();
        }

        // Logs the item's address details next to the chosen IP so the choice can be traced.
        Log.i(TAG, "showPrinterIpContent: " + "传入Printer信息 = " + printBonjour.toPrintIpString() + " | 最终显示ip = " + printerIp);
        return printerIp;
    }
}
