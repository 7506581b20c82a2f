package com.pt.mobileapp.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import com.pt.mobileapp.R;
import com.pt.mobileapp.bean.scanbean.ScanVariables;
import com.pt.mobileapp.presenter.commonfunction.CommonFunction;
import com.pt.mobileapp.presenter.log.PrintLogCat;

import java.io.File;
import java.util.List;

public class ActivityFuncScan extends AppCompatActivity implements IMainActivity {

    private EditText scanImageFolderName_Et;
    private String scanImageFilePath;
    AlertDialog dia;
    boolean isLastIn;
    private int mClickCount;
    private List<String> scanImageFileListPath = null;
    private String formatMode;
    private RadioGroup mFormatchoose;
    private RadioButton mPdfFormat;
    private RadioButton mJpgFormat;
    String targetPDF;
    String[] pdfPics;

    /**
     * All callbacks are empty, so the watcher never changes the text.
     */
    class inputFolderNameValueTextChange implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {


        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    //show scan image preserve dialog
    public void showAlertDialog_ScanImageFolderInputName() {

        android.app.AlertDialog.Builder builder;
        LayoutInflater inflater = getLayoutInflater();
        LinearLayout linearLayout;

        builder = new android.app.AlertDialog.Builder(ActivityFuncScan.this);
        linearLayout = (LinearLayout) inflater.inflate(R.layout.layout_scanimage_folder_inputname, null);

        builder.setView(linearLayout);
        // Back does not dismiss the dialog by default; the key listener below cancels it
        // explicitly, and the OK button closes it.
        builder.setCancelable(false);

        scanImageFolderName_Et = (EditText) linearLayout.findViewById(R.id.scanimage_folder_Et);
        mFormatchoose = (RadioGroup) linearLayout.findViewById(R.id.save_scan_format_layout);
        mJpgFormat = (RadioButton) linearLayout.findViewById(R.id.jpg_format);
        mPdfFormat = (RadioButton) linearLayout.findViewById(R.id.pdf_format);
        scanImageFolderName_Et.addTextChangedListener(new inputFolderNameValueTextChange());

        // Needs scanImageFileListPath to be non-null and non-empty. The first file name must
        // contain '_', or the substring below throws StringIndexOutOfBoundsException.
        String scanImageFileName = CommonFunction.getFileNameFromPath(scanImageFileListPath.get(0));

        // The hint is the name up to the last '_', e.g. "page_1.jpg" gives "page".
        String firstThreeStr = scanImageFileName.substring(0, scanImageFileName.lastIndexOf('_'));

        scanImageFolderName_Et.setHint(firstThreeStr);
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "qrs_scanImageFileName:" + ScanVariables.currentScanImageFolderName);

        if (ScanVariables.currentScanImageFolderName != null) {

            scanImageFolderName_Et.setText(ScanVariables.currentScanImageFolderName);
        }

        builder.setMessage(getString(R.string.scanImageFile_Name_Title));

        builder.setPositiveButton(getString(R.string.scan_OK_Title_Btn), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                // An exact empty check: only a truly empty field uses names derived from the
                // scanned files. Whitespace-only input falls through to the trimmed check below.
                if (scanImageFolderName_Et.getText().toString().equals("")){

                    // formatMode must be non-null here and in the switch below. Only "jpg" and
                    // "pdf" are handled; any other value saves nothing.
                    if (formatMode.equals("jpg")){
                        if (scanImageFileListPath.size() > 1) {//multiple image file
                            for (int index = 0; index < scanImageFileListPath.size(); index++) {

                                String s = CommonFunction.getFileNameFromPath(scanImageFileListPath.get(index));

                                if (index == (scanImageFileListPath.size() - 1)) {

                                    // Set just before the insert call for the last file, so only
                                    // that call can be the first to see it true.
                                    isLastIn = true;
                                }
                                insertScanImageFolderAndScanImageFileData(s);
                            }
                        } else {//single image file
                            //Modify the generated scanned file name
                            String scanImageFileName = CommonFunction.getFileNameFromPath(scanImageFileListPath.get(0));

                            int strLastIndex = scanImageFileName.lastIndexOf('_');

                            String fileSuffix = CommonFunction.getFileSuffixFromStringFileName(CommonFunction.getFileNameFromPath(scanImageFileListPath.get(0)));

                            // Drops the "_n" part of the name, e.g. "scan_1.jpg" becomes
                            // "scan.jpg" in the same directory.
                            String newPath = CommonFunction.getFilePathFromPath(scanImageFilePath) + scanImageFileName.substring(0, strLastIndex) + "." + fileSuffix;

                            String fileName = scanImageFileName.substring(0, strLastIndex) + "." + fileSuffix;

                            renameFile(scanImageFilePath, newPath);
                            scanImageFilePath = newPath;

                            insertScanImageFolderAndScanImageFileData(fileName);
                        }
                    }else if (formatMode.equals("pdf")){
                        // Built from the full path of the first image, cut at its last '_', e.g.
                        // "/d/scan_1.jpg" gives "/d/scan.pdf".
                        targetPDF = scanImageFileListPath.get(0).substring(0, scanImageFileListPath.get(0).lastIndexOf("_")) + ".pdf";
                        pdfPics = new String[scanImageFileListPath.size()];
                        for (int i = 0;i < scanImageFileListPath.size();i++){
                            // Each page is passed to toPDF as a "file:" string, in list order.
                            pdfPics[i] = "file:" + scanImageFileListPath.get(i);
                        }
                        // An exception from toPDF is only printed; the images are still deleted
                        // below.
                        try {
                            CommonFunction.toPDF(pdfPics,targetPDF);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Removes the source images after the merge. The return value of delete is
                        // ignored.
                        for (int index = 0; index < scanImageFileListPath.size(); index++) {
                            File file = new File(scanImageFileListPath.get(index));
                            file.delete();
                        }
                        // Stores only the part after the last '/', e.g. "scan.pdf".
                        insertScanImageFolderAndScanImageFileData(targetPDF.substring(targetPDF.lastIndexOf("/")+1));

                    }
                }else if (scanImageFolderName_Et.getText().toString().trim().length() == 0) {

                    android.app.AlertDialog.Builder errorBuilder = new android.app.AlertDialog.Builder(ActivityFuncScan.this);
                    errorBuilder.setMessage(getString(R.string.scanImageFolder_Name_Title).toString());
                    errorBuilder.setPositiveButton(getString(R.string.scan_OK_Title_Btn).toString(), new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            dialog.cancel();
                        }

                    });
                    errorBuilder.create().show();
                } else {
                    switch (formatMode){
                        case "jpg":
                            if (scanImageFileListPath.size() > 1) {//multiple image file
                                for (int index = 0; index < scanImageFileListPath.size(); index++) {

                                    String fileName = CommonFunction.getFileNameFromPath(scanImageFileListPath.get(index));

                                    String oldPath = scanImageFileListPath.get(index);

                                    int strLastIndex = fileName.lastIndexOf('_');

                                    String fileSuffix = CommonFunction.getFileSuffixFromStringFileName(CommonFunction.getFileNameFromPath(scanImageFileListPath.get(index)));
                                    String scanImageFolderNameBeforeSuffix = scanImageFolderName_Et.getText().toString();
                                    // Pages are numbered from 1, e.g. "trip" gives "trip_1.jpg",
                                    // "trip_2.jpg".
                                    String scanImageFolderName = scanImageFolderNameBeforeSuffix + "_" + (index + 1) + "." + fileSuffix;

                                    String newPath = CommonFunction.getFilePathFromPath(scanImageFilePath) + scanImageFolderName;
                                    // A clash affects only this page: the loop goes on and renames
                                    // the remaining pages, and this dialog does not reopen the
                                    // name input.
                                    if (searchScanFileCount(scanImageFolderName) >= 1) {

                                        android.app.AlertDialog.Builder errorBuilder = new android.app.AlertDialog.Builder(ActivityFuncScan.this);
                                        errorBuilder.setMessage(getString(R.string.scanImage_ExistFileName_Msg).toString());
                                        errorBuilder.setPositiveButton(getString(R.string.scan_OK_Title_Btn).toString(), new DialogInterface.OnClickListener() {

                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {

                                                dialog.cancel();
                                            }

                                        });

                                        errorBuilder.create().show();
                                    } else {

                                        renameFile(oldPath, newPath);
                                        scanImageFilePath = newPath;

                                        if (index == (scanImageFileListPath.size() - 1)) {

                                            isLastIn = true;
                                        }

                                        insertScanImageFolderAndScanImageFileData(scanImageFolderName);
                                    }
                                }
                            } else {//single image file
                                //Modify the generated scanned file name
                                String scanImageFileName = CommonFunction.getFileNameFromPath(scanImageFilePath);

                                String fileSuffix = CommonFunction.getFileSuffixFromStringFileName(scanImageFileName);

                                String oldPath = scanImageFilePath;

                                String fileName = scanImageFolderName_Et.getText().toString() + "." + fileSuffix;

                                // Unlike the multi-file branch, an explicit "/" is added between
                                // the directory and the name.
                                String newPath = CommonFunction.getFilePathFromPath(scanImageFilePath) + "/" + fileName;

                                if (searchScanFileCount(fileName) >= 1) {

                                    android.app.AlertDialog.Builder errorBuilder = new android.app.AlertDialog.Builder(ActivityFuncScan.this);
                                    errorBuilder.setMessage(getString(R.string.scanImage_ExistFileName_Msg).toString());
                                    errorBuilder.setPositiveButton(getString(R.string.scan_OK_Title_Btn).toString(), new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                            dialog.cancel();
                                            // Reopening reassigns scanImageFolderName_Et to the
                                            // new dialog's field, so the next line moves the
                                            // cursor in the new field. That field is prefilled
                                            // with the rejected name, because the name is saved
                                            // after the switch, before this button can be pressed.
                                            showAlertDialog_ScanImageFolderInputName();
                                            scanImageFolderName_Et.setSelection((scanImageFolderName_Et.getText().length()));
                                        }

                                    });

                                    errorBuilder.create().show();
                                } else {

                                    renameFile(oldPath, newPath);

                                    scanImageFilePath = newPath;

                                    insertScanImageFolderAndScanImageFileData(fileName);
                                }
                            }
                            break;
                        case "pdf":
                            // The clash check uses the typed name plus ".pdf", the same name the
                            // PDF is written under below.
                            if (searchScanFileCount(scanImageFolderName_Et.getText().toString() + ".pdf") >= 1) {

                                android.app.AlertDialog.Builder errorBuilder = new android.app.AlertDialog.Builder(ActivityFuncScan.this);
                                errorBuilder.setMessage(getString(R.string.scanImage_ExistFileName_Msg).toString());
                                errorBuilder.setPositiveButton(getString(R.string.scan_OK_Title_Btn).toString(), new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                        dialog.cancel();
                                        showAlertDialog_ScanImageFolderInputName();
                                        scanImageFolderName_Et.setSelection((scanImageFolderName_Et.getText().length()));
                                    }
                                });

                                errorBuilder.create().show();
                            } else {
                                // Keeps the first image's directory, including its trailing '/',
                                // and appends the typed name, e.g. "/d/scan_1.jpg" with "trip"
                                // gives "/d/trip.pdf".
                                targetPDF = scanImageFileListPath.get(0).substring(0, scanImageFileListPath.get(0).lastIndexOf("/") + 1) + scanImageFolderName_Et.getText().toString() + ".pdf";
                                pdfPics = new String[scanImageFileListPath.size()];
                                for (int i = 0;i < scanImageFileListPath.size();i++){
                                    pdfPics[i] = "file:" + scanImageFileListPath.get(i);
                                }
                                try {
                                    CommonFunction.toPDF(pdfPics,targetPDF);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                for (int index = 0; index < scanImageFileListPath.size(); index++) {
                                    File file = new File(scanImageFileListPath.get(index));
                                    file.delete();
                                }
                                insertScanImageFolderAndScanImageFileData(scanImageFolderName_Et.getText().toString() + ".pdf");

                            }
                            break;
                        default:
                            break;
                    }
                }

                // This is saved on every OK, including the empty, blank and name-clash cases, so
                // the next dialog opens with this text.
                ScanVariables.currentScanImageFolderName = scanImageFolderName_Et.getText().toString();
            }

        });

        dia = builder.create();

        dia.setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                // Consumes the back key so it goes no further than closing the dialog.
                if (keyCode == KeyEvent.KEYCODE_BACK){
                    dialog.cancel();
                    return true;
                }
                return false;
            }
        });

        dia.show();
        // The count restarts each time the dialog is shown.
        mClickCount = 0;
    }

}
