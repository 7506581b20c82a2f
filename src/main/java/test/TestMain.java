/*
 * Generates scaffold folders and template source files for one page class, deriving every name
 * from the class of the object it is given. getPageName first stores the trimmed class name and
 * package name in static fields. It then builds the directory paths under fileAddress, creates any
 * that are missing, and collects each target path with its template text in a FileEntity. Finally
 * it writes each file after replaceType has filled the @ placeholders. replaceType reads the
 * static fields, so it gives the intended output only after getPageName has set them.
 */
package test;

import com.zaltalor.mobileprint.modules.homePage.certificate.activity.copyPreview.CopyPreview;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TestMain {


    /**
     * Root directory of the generated tree; every path below is this root followed by the package
     * path.
     */
    public static String fileAddress = "F:"+File.separator+"filepath";

    /**
     * Runs the generator for a single page class; the instance is used only for its class
     * metadata.
     */
    public static void main(String[] args) {

        getPageName(new CopyPreview());


    }



    /**
     * Shared between getPageName, which assigns them, and replaceType, which reads them.
     */
    static String packageName;
    static String simpleName;
    static String entityPackage;

    /**
     * Derives names and paths from the object's class, creates seven directories, then writes
     * eight files: adapter, model, model interface, presenter, presenter interface, activity, view
     * interface and layout XML.
     */
    public static void getPageName(Object object){

        // Every occurrence of "Entity" is removed from the class name, so "CopyPreviewEntity"
        // becomes "CopyPreview", and "CopyPreview" stays unchanged.
        simpleName = object.getClass().getSimpleName();
        //类名
        simpleName = simpleName.replace("Entity", "");
        //包名
        packageName = object.getClass().getPackage().getName();
        String entityFile = packageName;

        // Package dots become literal backslashes, e.g. "a.b.c" becomes "a\b\c", and the result is
        // appended under fileAddress.
        entityFile = entityFile.replace(".", "\\");

        entityPackage = fileAddress+File.separator+entityFile;

        //适配器
        String adapterFile = entityPackage + File.separator+"adapter"+File.separator;
        //模型层
        String modelFile = entityPackage + File.separator+"model"+File.separator;
        //逻辑处理层
        String mypresenterFile = entityPackage + File.separator+"presenter"+File.separator;
        //视图层
        String myviewFile = entityPackage + File.separator+"view"+File.separator;
        //实体类层
        String mybeanFile = entityPackage + File.separator+"bean"+File.separator;
        //资源层
        String myresFile = entityPackage + File.separator+"res"+File.separator;
        //页面层
        String mypageFile = entityPackage + File.separator;

       // The page directory is entityPackage itself, so the activity file sits beside the adapter,
       // model, presenter, view, bean and res subfolders.
       List<String> list = new ArrayList<>();
        list.add(adapterFile);
        list.add(modelFile);
        list.add(mypresenterFile);
        list.add(myviewFile);
        list.add(mybeanFile);
        list.add(myresFile);
        list.add(mypageFile);
        for (int i = 0; i < list.size(); i++) {
            File file = new File(list.get(i));
            System.out.println(list.get(i));

            // mkdirs also creates any missing parent directories; directories that already exist
            // are left alone.
            if (!file.exists()){
                file.mkdirs();
            }
        }




        // Each entry pairs a full target path with template text whose @ tokens are replaced only
        // at write time.
        List<FileEntity> fileEntities = new ArrayList<>();

        FileEntity fileEntity = new FileEntity(adapterFile+simpleName+"Adapter.java","package @PageName.adapter;\n" +
                "\n" +
                "public class @AdapterName{\n" +
                "    \n" +
                "}");

        fileEntities.add(fileEntity);



         // The BaseModel import line is spliced in as a literal string; the static field is
         // initialised when the class loads, before main runs.
         fileEntity = new FileEntity(modelFile+simpleName+"Model.java","package @PageName.model;\n" +
                "\n" +
                BaseModel+
                "\n" +
                "/**\n" +
                " *\n" +
                " */\n" +
                "\n" +
                "public class @ModelName extends BaseModel implements @IModelName{\n" +
                "\n" +
                "}");
        fileEntities.add(fileEntity);

         // The "I" prefix names the interface file, e.g. ICopyPreviewModel.java for CopyPreview.
         fileEntity = new FileEntity(modelFile+"I"+simpleName+"Model.java","\n" +
                 "package @PageName.model;\n" +
                 "public interface @IModelName {\n" +
                "\n" +
                "}");
        fileEntities.add(fileEntity);

        //业务逻辑
         fileEntity = new FileEntity(mypresenterFile+simpleName+"Presenter.java","package @PageName.presenter;\n" +
                "\n" +
                "import @PageName.view.@IActivityName;\n" +
                "import android.os.Bundle;\n" +
                 BasePresenter+
                 "\n" +
                 "import @PageName.presenter.@PresenterName;\n" +
                "\n" +
                "\n" +
                "/**\n" +
                " *\n" +
                " */\n" +
                "\n" +
                "public class @PresenterName extends BasePresenter<@IActivityName> implements @IPresenterName{\n" +
                "\n" +
                "}");
        fileEntities.add(fileEntity);

         fileEntity = new FileEntity(mypresenterFile+"I"+simpleName+"Presenter.java","package @PageName.presenter;\n" +
                 IBasePresenter+
                 "\n" +
                "public interface @IPresenterName extends IBasePresenter {\n" +
                "\n" +
                "}");
        fileEntities.add(fileEntity);

         // The activity's package is the page package itself, and its layout id placeholder
         // @ResName resolves to R.layout.activity_ followed by the lowercased name.
         fileEntity = new FileEntity(mypageFile+simpleName+"Activity.java","package @PageName;\n" +
                 "\n" +
                 "import @PageName.presenter.@PresenterName;\n" +
                 "import @PageName.view.@IActivityName;\n" +
                 "import com.zaltalor.mobileprint.base.BaseMvpActivity;\n" +
                 "import com.zaltalor.mobileprint.R;\n" +
                 "\n" +
                 "public class @ActivityName extends BaseMvpActivity<@PresenterName> implements @IActivityName {\n" +
                " @Override\n" +
                "    public int getLayoutId() {\n" +
                 "        return @ResName;\n"+
                "    }\n" +
                 "\n" +
                 "    @Override\n" +
                 "    public void initView() {\n" +
                 "\n" +
                 "    }\n" +
                 "\n" +
                 "    @Override\n" +
                 "    public void initData() {\n" +
                 "\n" +
                 "    }\n" +
                "}");
        fileEntities.add(fileEntity);

//视图
         fileEntity = new FileEntity(myviewFile+"I"+simpleName+"View.java","package @PageName.view;\n" +
                 "\n" +
                 IBaseView+
                 "\n" +
                 "public interface @IActivityName extends IBaseView{\n" +
                 "   \n" +
                 "}");
        fileEntities.add(fileEntity);


         // The file name is lowercased the same way as @ResName, e.g. activity_copypreview.xml, so
         // the generated activity refers to this layout.
         fileEntity = new FileEntity(myresFile+"activity_"+simpleName.toLowerCase()+".xml","<?values version=\"1.0\" encoding=\"utf-8\"?>\n" +
                 "<LinearLayout xmlns:android=\"http://schemas.android.com/apk/res/android\"\n" +
                 "    xmlns:app=\"http://schemas.android.com/apk/res-auto\"\n" +
                 "    xmlns:tools=\"http://schemas.android.com/tools\"\n" +
                 "    android:layout_width=\"match_parent\"\n" +
                 "    android:layout_height=\"match_parent\"\n" +
                 "    android:orientation=\"vertical\"\n" +
                 "    >\n" +
                 " </LinearLayout>");
        fileEntities.add(fileEntity);


        // Any exception ends the loop and prints its stack trace; files after the failing one are
        // not written.
        try {
            BufferedWriter bw = null;
            for (int i1 = 0; i1 < fileEntities.size(); i1++) {
               // An existing file is deleted and recreated, so each run replaces earlier output
               // instead of appending to it.
               File file =  new File(fileEntities.get(i1).getFileName());

                System.out.println(fileEntities.get(i1).getFileName());

                   if(file.exists()){
                    file.delete();
                }

                if(!file.exists()){
                    file.createNewFile();
                }
                // A new writer is opened and closed for each file, so each entry's text is written
                // to its own file in turn.
                bw = new BufferedWriter(new FileWriter(file));

                //若文件存在则清空，并写入内容
                bw.write(replaceType(fileEntities.get(i1).getFileContent()));
                bw.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
          }

    }




    /**
     * Import lines that are spliced verbatim into the model, presenter and view templates.
     */
    static String      BaseModel =
            "import com.zaltalor.mobileprint.base.BaseModel;";
    static String      IBasePresenter =
            "import com.zaltalor.mobileprint.base.IBasePresenter;";
    static String     BasePresenter =
            "import com.zaltalor.mobileprint.base.BasePresenter;";

    static String      IBaseView =
            "import com.zaltalor.mobileprint.base.IBaseView;";


    static String replaceType(String input){
        return input.replace("@PageName",packageName).
                replace("@ActivityName",simpleName+"Activity").
                replace("@PresenterName",simpleName+"Presenter").
                replace("@ModelName",simpleName+"Model").
                replace("@IActivityName","I"+simpleName+"View").
                replace("@IPresenterName","I"+simpleName+"Presenter").
                replace("@IModelName","I"+simpleName+"Model")
                .replace("@AdapterName",simpleName+"Adapter")
                .replace("@ResName","R.layout.activity_"+simpleName.toLowerCase());
    }










    /**
     * Maps each field declared directly on the object's class to the string form of its type, such
     * as "class java.lang.String" or "int"; inherited fields are not included.
     */
    public static Map<String, Object> objectToMap(Object obj) throws IllegalAccessException {
        Map<String, Object> map = new HashMap<String, Object>();
        Class<?> clazz = obj.getClass();
        for (Field field : clazz.getDeclaredFields()) {
            // Makes private fields readable, so the reflective read does not fail with
            // IllegalAccessException.
            field.setAccessible(true);
            String type = field.getType().toString();
            String fieldName = field.getName();
            field.get(obj);
            map.put(fieldName, type);
        }
        return map;
    }

    /**
     * Holds one output file as a target path plus its raw template text before placeholder
     * substitution.
     */
    public static class FileEntity{
        String fileName;
        String fileContent;

        public FileEntity() {
        }

        public FileEntity(String fileName, String fileContent) {
            this.fileName = fileName;
            this.fileContent = fileContent;
        }

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public String getFileContent() {
            return fileContent;
        }

        public void setFileContent(String fileContent) {
            this.fileContent = fileContent;
        }
    }



}
