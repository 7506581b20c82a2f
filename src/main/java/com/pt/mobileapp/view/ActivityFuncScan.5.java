package com.pt.mobileapp.view;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jpeng.jptabbar.DensityUtils;
import com.pt.mobileapp.R;
import com.pt.mobileapp.bean.commonbean.CommonVariables;
import com.pt.mobileapp.model.databasemodel.CustomDatabaseHelper;
import com.pt.mobileapp.presenter.commonfunction.CommonFunction;
import com.pt.mobileapp.presenter.scanpresenter.ScanPresenter;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ActivityFuncScan extends AppCompatActivity implements IMainActivity
{
    private ScanPresenter mScanPresenter = null;
    // 扫描路径
    String targetPDF;
    private List<String> scanImageFileListPath = null;
    private List scanImageFileNameArray;
    private String scanImageFilePath;
    private String scanImageFileName;
    // 扫描文件是否存在
    boolean mScanFileIsExists;

    private String formatMode;
    // 数据库辅助工具类
    private CustomDatabaseHelper dbHelper;
    // 数据库对象
    private SQLiteDatabase db;

    boolean isLastIn;

    private TextView mPrinterViewTextView;
    private ConstraintLayout mPrinterStatusLayout;
    private ConstraintLayout mPrinterStatusNotConnectedLayout;
    private LinearLayout mConnectingPirnterLayout;
    private ConstraintLayout mPrinterStatusSearchingLayout;
    private ConstraintLayout mPrinterStatusConnectedLayout;
    private ConstraintLayout mPrinterStatusConnectedLayout2;


    public void setPrinterText(String text)
    {
        mPrinterViewTextView.setText(
                CommonVariables.gAPPCurrentUsePrinterName + "\n" + CommonVariables.gAPPCurrentUsePrinterIPOrMAC);
    }

    public void setPrinterName()
    {
        if (CommonVariables.gAPPCurrentUsePrinterName == null)
        {
            return;
        }
        // Only the printer name is null-checked, so the SSID must be non-null here. Connect modes
        // 0 and 2 show the printer name; any other mode shows the SSID.
        if (CommonVariables.gAPPCurrentPrinterUseWiFiSSID.length() <= 16)
        {
            if (CommonVariables.gAPPCurrentUsePrinterConnectMode == 0)
            {
                mPrinterViewTextView.setText(
                        CommonVariables.gAPPCurrentUsePrinterName + "\n" + CommonVariables.gAPPCurrentUsePrinterIPOrMAC);
            }
            else if (CommonVariables.gAPPCurrentUsePrinterConnectMode == 2)
            {
                mPrinterViewTextView.setText(
                        CommonVariables.gAPPCurrentUsePrinterName + "\n" + CommonVariables.gAPPCurrentUsePrinterIPOrMAC);
            }
            else
            {
                mPrinterViewTextView.setText(
                        CommonVariables.gAPPCurrentPrinterUseWiFiSSID + "\n" + CommonVariables.gAPPCurrentUsePrinterIPOrMAC);
            }
        }
        else
        {
            if (CommonVariables.gAPPCurrentUsePrinterConnectMode == 0)
            {
                mPrinterViewTextView.setText(
                        CommonVariables.gAPPCurrentUsePrinterName + "\n" + CommonVariables.gAPPCurrentUsePrinterIPOrMAC);
            }
            else if (CommonVariables.gAPPCurrentUsePrinterConnectMode == 2)
            {
                mPrinterViewTextView.setText(
                        CommonVariables.gAPPCurrentUsePrinterName + "\n" + CommonVariables.gAPPCurrentUsePrinterIPOrMAC);
            }
            else
            {
                // The prefix test ignores case. This branch runs only when the SSID is longer than
                // 16 characters, so substring(10) is always in range. Example: a 20-character SSID
                // shows its last 10 characters.
                if (CommonVariables.gAPPCurrentPrinterUseWiFiSSID.toLowerCase().startsWith("DIRECT-".toLowerCase()))
                {
                    mPrinterViewTextView.setText(CommonVariables.gAPPCurrentPrinterUseWiFiSSID.substring(10) + "\n" + CommonVariables.gAPPCurrentUsePrinterIPOrMAC);
                }
                else
                {
                    mPrinterViewTextView.setText(
                            CommonVariables.gAPPCurrentPrinterUseWiFiSSID + "\n" + CommonVariables.gAPPCurrentUsePrinterIPOrMAC);
                }
            }
        }
    }

    // 0：未连接打印机
    // 1：正在搜寻打印机
    // 2：已经连接打印机
    public void setPrinterStatus(int status)
    {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mPrinterStatusLayout.getLayoutParams();

        // Every panel is hidden first, so each case only has to show its own. Status 1, or any
        // value not listed, leaves them all hidden. The searching panel stays GONE in every case.
        mPrinterStatusNotConnectedLayout.setVisibility(View.INVISIBLE);
        mPrinterStatusSearchingLayout.setVisibility(View.GONE);
        mPrinterStatusConnectedLayout.setVisibility(View.INVISIBLE);
        mPrinterStatusConnectedLayout2.setVisibility(View.INVISIBLE);
        SimpleDraweeView iv_test = (SimpleDraweeView) findViewById(R.id.printer_status_searching_iv);
        // A new auto-playing controller is built and attached on every status change.
        DraweeController draweeController = Fresco.newDraweeControllerBuilder()
                .setAutoPlayAnimations(true)
                .setUri(Uri.parse("res://" + this.getPackageName() + "/2131230896"))
                .build();
        iv_test.setController(draweeController);
        switch (status)
        {
            case 0:
                // The status area is 144dp tall when the connect prompt shows (0 and 3) and 54dp
                // when connected (2).
                params.height = DensityUtils.dp2px(this, 144.0F);
                mPrinterStatusLayout.setLayoutParams(params);
                mPrinterStatusNotConnectedLayout.setVisibility(View.VISIBLE);
                mConnectingPirnterLayout.setVisibility(View.VISIBLE);
                mPrinterStatusLayout.setVisibility(View.VISIBLE);
                break;
            case 1:
                break;
            case 2:

                mPrinterStatusConnectedLayout.setVisibility(View.VISIBLE);
                mPrinterStatusConnectedLayout2.setVisibility(View.INVISIBLE);
                mConnectingPirnterLayout.setVisibility(View.GONE);
                params.height = DensityUtils.dp2px(this, 54.0F);
                mPrinterStatusLayout.setLayoutParams(params);
                break;
            case 3:
                mPrinterStatusConnectedLayout.setVisibility(View.INVISIBLE);
                mPrinterStatusConnectedLayout2.setVisibility(View.VISIBLE);
                params.height = DensityUtils.dp2px(this, 144.0F);
                mPrinterStatusLayout.setLayoutParams(params);
                mConnectingPirnterLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    void renameRawFile(int currentScanPageIndex)
    {
        String oldFilePath;
        if (CommonVariables.isUseScanConfigDefaultScanner)
        {
            oldFilePath = mScanPresenter.getCurrentScanPagePath(currentScanPageIndex);
        }
        else
            oldFilePath = mScanPresenter.getCurrentScanPagePath(currentScanPageIndex);

        String noSuffixPath = filePathNoSuffix(oldFilePath);
        // filePathNoSuffix returns null unless the path contains ".jpg", so the raw page path must
        // be a .jpg or this line throws. With no "/", lastIndex is -1 and the new name gets no
        // directory part.
        int lastIndex = noSuffixPath.lastIndexOf("/", noSuffixPath.length() - 1);

        String timeString = getTimeString();
        String newFilePath = "";
        // formatMode must be non-null and either "jpg" or "pdf". Otherwise newFilePath stays ""
        // and the rename target is empty. Example: "/a/b/raw.jpg", page 2, jpg mode gives
        // "/a/b/image_<14-digit time>_2.jpg".
        if (formatMode.equals("jpg"))
        {
            newFilePath = noSuffixPath.substring(0, lastIndex + 1) + "image_" + timeString + "_"
                    + String.valueOf(currentScanPageIndex) + ".jpg";
        }
        else if (formatMode.equals("pdf"))
        {
            // PDF mode keeps the .jpg extension and changes only the prefix.
            newFilePath = noSuffixPath.substring(0, lastIndex + 1) + "pdf_" + timeString + "_"
                    + String.valueOf(currentScanPageIndex) + ".jpg";
        }

        File oFilePath = new File(oldFilePath);
        File newFile = new File(newFilePath);
        scanImageFilePath = newFilePath;
        // The result of renameTo is not used; success is judged below by whether the new path
        // exists. On failure scanImageFilePath still holds the new path, but neither list is
        // touched.
        oFilePath.renameTo(newFile);
        if (scanFileIsExists(scanImageFilePath))
        {
            mScanFileIsExists = true;
            // Both lists must be assigned before the first call, since they start out null.
            scanImageFileListPath.add(scanImageFilePath);

            scanImageFileName = CommonFunction.getFileNameFromPath(scanImageFilePath);
            scanImageFileNameArray.add(scanImageFileName);

        }
        else
        {
            mScanFileIsExists = false;
        }
    }

    // 去掉 .jpg 后缀，没有该后缀时返回 null
    public String filePathNoSuffix(String path)
    {
        // Uses the last ".jpg", so "x.jpg.jpg" becomes "x.jpg".
        int index = path.lastIndexOf(".jpg");
        if (index != -1)
        {
            return path.substring(0, index);
        }
        return null;
    }

    String getTimeString()
    {
        Date now = new Date();
        String fileTimeString = "yyyyMMddHHmmss";
        SimpleDateFormat dateFormat = new SimpleDateFormat(fileTimeString);
        String nowTime = dateFormat.format(now);
        return nowTime;
    }

    public void insertScanImageFolderAndScanImageFileData(String scanImagefolder)
    {
        // 创建数据库帮助类
        dbHelper = new CustomDatabaseHelper(this);
        // 获取数据库对象
        db = dbHelper.getWritableDatabase();
        // A new helper and database are opened on every call and closed at the end. A null
        // formatMode throws here.
        switch (formatMode)
        {
            case "jpg":
                // In jpg mode the list screen opens on the first saved page, or when isLastIn is
                // set. isLastIn is cleared so that path opens the screen only once. The row is
                // inserted for every page either way.
                if (scanImageFileListPath.size() == 1)
                {
                    Intent intent = new Intent(this, ActivityScanImageFileListView.class);
                    // finish() does not stop this method, so the database insert below still runs
                    // after the next screen is started.
                    finish();
                    startActivity(intent);
                }
                else if (isLastIn)
                {
                    Intent intent = new Intent(this, ActivityScanImageFileListView.class);
                    finish();
                    startActivity(intent);
                    isLastIn = false;
                }
                dbHelper.insertTableData(db, 1, "9999", "9999", scanImagefolder, CommonFunction.getFilePathFromPath(scanImageFilePath),
                        CommonFunction.getFileSizeFromStringPath(scanImageFilePath),
                        CommonFunction.getFileCreatetimeFromStringPath(scanImageFilePath));
                break;
            case "pdf":
                Intent intent = new Intent(this, ActivityScanImageFileListView.class);
                finish();
                startActivity(intent);
                // PDF mode records the PDF at targetPDF rather than the last page image.
                dbHelper.insertTableData(db, 1, "9999", "9999", scanImagefolder, CommonFunction.getFilePathFromPath(targetPDF),
                        CommonFunction.getFileSizeFromStringPath(targetPDF),
                        CommonFunction.getFileCreatetimeFromStringPath(targetPDF));
                break;
        }
        // 关闭数据库资源
        if (db != null)
        {
            db.close();
            db = null;
        }
        if (dbHelper != null)
        {
            dbHelper.close();
            dbHelper = null;
        }
    }
}
