package com.pt.mobileapp.view;
import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import com.pt.mobileapp.R;
import com.pt.mobileapp.bean.commonbean.CommonEnum;
import com.pt.mobileapp.bean.commonbean.CommonVariables;
import com.pt.mobileapp.presenter.commonfunction.CommonFunction;
import com.pt.mobileapp.presenter.log.PrintLogCat;
import com.pt.mobileapp.presenter.utility.IPreviewDataUpdate;
import java.util.Date;

/*********************
 * @ClassName : ActivityFuncPrint.java
 * @Description : This class is the print main page with the preview gallery.
 */


public class ActivityFuncPrint extends AppCompatActivity implements IMainActivity, IPreviewDataUpdate{
    /**
     * Both arrow buttons are re-skinned from getView on every bind, so they must be assigned
     * before the gallery first asks for a view.
     */
    private ImageView mNextBtn;
    private ImageView mPrevBtn;
    //Current location
    private int mPosition;

    /**
     * Adapter over the preview path list in CommonVariables; it holds no copy of the list, so
     * every call reads the current global size.
     */
    public class ImageAdapter extends BaseAdapter {
        private Context mContext;

        /**
         * Keeps the context only to create a new ImageView per getView call.
         */
        public ImageAdapter(Context context) {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Begin...");
            mContext = context;             // 上下文对象
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "End...");
        }
        @Override
        public int getCount() {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Begin...");
            // In document print mode the count is Integer.MAX_VALUE, so the gallery can ask for
            // positions far past the real list; getItem, getItemId and getView all clamp such
            // positions to the last index.
            if (!CommonVariables.isStartUpDocumentPrint) {  // 菜单：相册打印，网页打印，拍照打印
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "\u4ece\u76f8\u518c\u6253\u5370\uff0f\u7f51\u9875\u6253\u5370\uff0f\u62cd\u7167\u6253\u5370 \u8fdb\u5165, \u9884\u89c8\u56fe\u7247\u6570(getCount)\u4e3a:" + CommonVariables.gPrintFaxPreviewJobPath.size());
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "End...");
                return CommonVariables.gPrintFaxPreviewJobPath.size();
            } else {    // 其他菜单：文档打印
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "\u4ece\u6587\u6863\u6253\u5370 \u8fdb\u5165, \u9884\u89c8\u56fe\u7247\u6570(getCount)\u4e3a:2147483647");
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "End...");
                return Integer.MAX_VALUE;
            }
        }

        /**
         * Returns the clamped position itself, not the path. With an empty list the clamp gives
         * -1, e.g. size 0 and position 5 return -1.
         */
        public Object getItem(int position) {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Begin...");
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "position:" + position);
            if(position >= CommonVariables.gPrintFaxPreviewJobPath.size()) {
                position = CommonVariables.gPrintFaxPreviewJobPath.size() - 1;
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "End...");
                return position;
            }
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "End...");
            return position;
        }

        /**
         * Same clamp as getItem; an exception while reading the size is logged and the unclamped
         * position is returned.
         */
        public long getItemId(int position) {
            try {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Begin...");
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "position:" + position);
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "End...");
                if(position >= CommonVariables.gPrintFaxPreviewJobPath.size()) {
                    position = CommonVariables.gPrintFaxPreviewJobPath.size() - 1;
                }
            } catch(Exception e) {
                e.printStackTrace();
            }
            return position;
        }

        /**
         * Also updates the shared CommonVariables position fields and the arrow icons, so binding
         * a view changes global preview state as well as drawing it.
         */
        public View getView(int currentPosition, View convertView, ViewGroup parent) {
            try {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Begin...");
                // 记录打印位置的全局变量
                mPosition = currentPosition;
                // 图片imageView
                ImageView imageView = new ImageView(mContext);
                // mPosition keeps the raw gallery position; the clamping below changes only the
                // local currentPosition. With 3 previews and position 7, mPosition stays 7 while
                // currentPosition becomes 2.
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "CommonVariables.gPrintFaxPreviewJobPath.size:" + CommonVariables.gPrintFaxPreviewJobPath.size());
                if(CommonVariables.gPrintFaxPreviewJobPath.size() > 0) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "position:" + currentPosition + ", CommonVariables.gPrintFaxPreviewJobPath.size()>0(size:" + CommonVariables.gPrintFaxPreviewJobPath.size() + ")");
                    if (currentPosition >= CommonVariables.gPrintFaxPreviewJobPath.size()) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "position:" + currentPosition + ", CommonVariables.gPrintFaxPreviewJobPath.size:" + CommonVariables.gPrintFaxPreviewJobPath.size());
                        // Clamp to the last preview, so any request past the end shows the last
                        // page.
                        currentPosition = CommonVariables.gPrintFaxPreviewJobPath.size() - 1;
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "position:" + currentPosition + ", CommonVariables.gPrintFaxPreviewJobPath.size:" + CommonVariables.gPrintFaxPreviewJobPath.size());
                    } else {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "position:" + currentPosition + ", CommonVariables.currentPosition:" + CommonVariables.currentPosition + ", CommonVariables.currentMyImageViewPath:" + CommonVariables.currentMyImageViewPath);
                        if (CommonVariables.gPrintFaxPreviewJobPath.size() == 1) {
                            CommonVariables.currentPosition = currentPosition;
                            CommonVariables.currentMyImageViewPath = CommonVariables.gPrintFaxPreviewJobPath.get(CommonVariables.currentPosition);
                        } else {
                            CommonVariables.currentPosition = currentPosition;
                            CommonVariables.currentMyImageViewPath = CommonVariables.gPrintFaxPreviewJobPath.get(CommonVariables.currentPosition);
                        }
                    }
                } else {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "dev2_CommonVariables.currentPosition:" + CommonVariables.currentPosition + ", CommonVariables.gPrintFaxPreviewJobPath.size:" + CommonVariables.gPrintFaxPreviewJobPath.size());
                }
                // Stored after clamping, so the shared position is never past the last index when
                // the list is non-empty, and it still gets the raw position when the list is
                // empty.
                CommonVariables.currentPosition = currentPosition;
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "position:" + currentPosition + ", CommonVariables.currentPosition:" + CommonVariables.currentPosition + ", CommonVariables.gPrintFaxPreviewJobPath.size:" + CommonVariables.gPrintFaxPreviewJobPath.size());
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "CommonVariables.currentPosition:" + CommonVariables.currentPosition + ", position:" + currentPosition);
                // After the clamp above, this branch is taken for any non-negative position
                // whenever the list has at least one entry; the branch below is reached only with
                // an empty list.
                if(CommonVariables.gPrintFaxPreviewJobPath.size() > currentPosition) {
                    CommonVariables.currentPrivewFilePosition = currentPosition;
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "CommonVariables.currentPosition:" + CommonVariables.currentPosition + ", position:" + currentPosition);
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(\u5c0f\u4e8e) size:" + CommonVariables.gPrintFaxPreviewJobPath.size() + ", position:" + currentPosition + ", CommonVariables.currentPrivewFilePosition:" + CommonVariables.currentPrivewFilePosition);
                    if(CommonVariables.gPrintFaxPreviewJobPath.size() > 0) {
                        try {
                            // 上一张/下一张按钮的可用状态
                            if (CommonVariables.gPrintFaxPreviewJobPath.size() == 1) {
                                mPrevBtn.setImageResource(R.mipmap.prev_not);
                                mNextBtn.setImageResource(R.mipmap.next_not);
                            } else if (CommonVariables.gPrintFaxPreviewJobPath.size() > 1) {
                                if (currentPosition == 0) {
                                    mPrevBtn.setImageResource(R.mipmap.prev_not);
                                    mNextBtn.setImageResource(R.mipmap.next);
                                } else if (currentPosition == CommonVariables.gPrintFaxPreviewJobPath.size() - 1) {
                                    mPrevBtn.setImageResource(R.mipmap.prev);
                                    mNextBtn.setImageResource(R.mipmap.next_not);
                                } else {
                                    mPrevBtn.setImageResource(R.mipmap.prev);
                                    mNextBtn.setImageResource(R.mipmap.next);
                                }
                            }
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call getImageBitmap() \u9884\u89c8\u56fe\u7247\u52a0\u8f7d--\u8ba1\u65f6\u5f00\u59cb...");
                            // Elapsed time is logged in milliseconds; a start of 1000 and an end
                            // of 1045 log 45.
                            Date date = new Date(System.currentTimeMillis());
                            imageView.setImageBitmap(CommonFunction.getImageBitmap(CommonVariables.gPrintFaxPreviewJobPath.get(CommonVariables.currentPrivewFilePosition)));
                            Date datee = new Date(System.currentTimeMillis());
                            long dif = datee.getTime() - date.getTime();//毫秒数
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call getImageBitmap() \u9884\u89c8\u56fe\u7247\u52a0\u8f7d(\u52a0\u8f7d\u65f6\u95f4:" + dif + " \u6beb\u79d2 \u8ba1\u65f6\u7ed3\u675f...");
                        } catch(Exception e) {
                            // A load failure returns null at once, so the layout settings below
                            // and savePrintVariables are skipped for this position.
                            return null;
                        }
                    } else {
                        imageView.setImageBitmap(CommonVariables.gPrintFaxPreviewJobBitmap.get(CommonVariables.currentPrivewFilePosition));
                    }
                    imageView.setLayoutParams(new Gallery.LayoutParams(Gallery.LayoutParams.MATCH_PARENT, Gallery.LayoutParams.MATCH_PARENT));
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                } else if(!CommonVariables.gIsJumpFromOutsideApp) {
                    // 从应用外跳转进入时，不加载图片直接返回
                    if(CommonVariables.currentMotionEvent.equals(CommonEnum.MotionEvent.LEFT.toString())) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "LEFT\u5411\u5de6\u6ed1\u65f6\uff0c\u56fe\u7247\u4e0b\u6807\u52a0\u5927\uff0c\u5411\u540e\u770b\u56fe\u7247");
                        if(CommonVariables.gPrintFaxPreviewJobPath.size() > currentPosition) {
                            CommonVariables.currentPrivewFilePosition = currentPosition;
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "CommonVariables.currentPosition:" + CommonVariables.currentPosition + ", position:" + currentPosition);
                        } else if(CommonVariables.gPrintFaxPreviewJobPath.size() - 1 > CommonVariables.currentPrivewFilePosition) {
                            CommonVariables.currentPrivewFilePosition++;
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "CommonVariables.currentPosition:" + CommonVariables.currentPosition + ", position:" + currentPosition);
                        } else {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "CommonVariables.currentPosition:" + CommonVariables.currentPosition + ", position:" + currentPosition);
                        }
                    } else if(CommonVariables.currentMotionEvent.equals(CommonEnum.MotionEvent.RIGHT.toString())) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + ">RIGHT\u5411\u53f3\u6ed1\u65f6\uff0c\u56fe\u7247\u4e0b\u6807\u51cf\u5c11\uff0c\u5411\u524d\u770b\u56fe\u7247");
                        if(CommonVariables.gPrintFaxPreviewJobPath.size() > currentPosition) {
                            CommonVariables.currentPrivewFilePosition = currentPosition;
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "CommonVariables.currentPosition:" + CommonVariables.currentPosition + ", position:" + currentPosition);
                        } else if(CommonVariables.currentPrivewFilePosition > 0) {
                            CommonVariables.currentPrivewFilePosition--;
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "CommonVariables.currentPosition:" + CommonVariables.currentPosition + ", position:" + currentPosition);
                        } else if(CommonVariables.currentPrivewFilePosition == 0) {
                            CommonVariables.currentPrivewFilePosition = 0;
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "CommonVariables.currentPosition:" + CommonVariables.currentPosition + ", position:" + currentPosition);
                        }
                    }
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(\u5927\u4e8e) size:" + CommonVariables.gPrintFaxPreviewJobPath.size() + ", position:" + currentPosition + "CommonVariables.currentPrivewFilePosition:" + CommonVariables.currentPrivewFilePosition);
                    if(CommonVariables.gPrintFaxPreviewJobPath.size() > 0) {
                        try {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call getImageBitmap() \u9884\u89c8\u56fe\u7247\u52a0\u8f7d--\u8ba1\u65f6\u5f00\u59cb...");
                            Date date = new Date(System.currentTimeMillis());
                            imageView.setImageBitmap(CommonFunction.getImageBitmap(CommonVariables.gPrintFaxPreviewJobPath.get(CommonVariables.currentPrivewFilePosition)));
                            Date datee = new Date(System.currentTimeMillis());
                            long dif = datee.getTime() - date.getTime();//毫秒数
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call getImageBitmap() \u9884\u89c8\u56fe\u7247\u52a0\u8f7d(\u52a0\u8f7d\u65f6\u95f4:" + dif + " \u6beb\u79d2 \u8ba1\u65f6\u7ed3\u675f...");
                        } catch(Exception e) {
                            return null;
                        }
                    } else {
                        imageView.setImageBitmap(CommonVariables.gPrintFaxPreviewJobBitmap.get(CommonVariables.currentPrivewFilePosition));
                    }
                    imageView.setLayoutParams(new Gallery.LayoutParams(Gallery.LayoutParams.MATCH_PARENT, Gallery.LayoutParams.MATCH_PARENT));
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                }
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(\u6b63\u5e38)End...");
                // 保存位置相关信息
                savePrintVariables();
                return imageView;
            } catch(Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }
}
