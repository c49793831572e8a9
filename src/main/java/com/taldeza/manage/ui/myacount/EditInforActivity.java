/*
 * Edits the user's profile: a signature of at most 30 characters and an avatar picture. initViews
 * reads the uid and the current signature from the intent, shows the avatar and sets the counter.
 * initData attaches the length watcher and the photo-row click. A photo goes through request codes
 * 2 (album) or 1 (camera), then 0 (crop), and the crop result is decoded and uploaded as a
 * multipart form. The crop step stores its output path and file in fields that the upload step
 * reads later. uploadFile posts its result back on the UI thread.
 */
package com.taldeza.manage.ui.myacount;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.taldeza.manage.R;
import com.taldeza.manage.base.BaseSwipeActivity;
import com.taldeza.manage.utils.AppUtils;
import com.taldeza.manage.callback.HttpCallback;
import com.taldeza.manage.utils.FileUtils;
import com.taldeza.manage.utils.HttpClient;
import com.taldeza.manage.utils.ImageUtils;
import com.taldeza.manage.utils.TitleBar;
import com.taldeza.manage.utils.ToastUtils;
import com.taldeza.manage.utils.permisson.PermissionsActivity;
import com.taldeza.manage.views.ActionSheetDialog;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The activity is its own click listener. onClick handles only the change-photo row.
 */
public class EditInforActivity extends BaseSwipeActivity implements View.OnClickListener {

    @Bind(R.id.iv_photo)
    ImageView ivPhoto;
    @Bind(R.id.et_content)
    EditText et_content;
    @Bind(R.id.tv_content_num)
    TextView tv_content_num;
    @Bind(R.id.rl_change_photo)
    RelativeLayout rl_change_photo;
    @Bind(R.id.toolBar)
    TitleBar toolbar;


    /**
     * 用于保存拍照图片的uri
     */
    private Uri cameraUri;
    /**
     * 用于保存裁剪图片的uri
     */
    private Uri cropUri;
    /**
     * 裁剪保存的文件
     */
    private File cropFile;
    /**
     * 裁剪保存的文件路径
     */
    String cropPath;

    /**
     * Read from the "sightml" extra. It fills the editor and the counter.
     */
    private String signature;
    private String uid;
    Bitmap avatarBitmap;
    /**
     * Both permissions are checked together, and both are requested when either one is missing.
     */
    final String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * This is passed only to PermissionsActivity.start. The parameter of the same name in
     * onActivityResult hides this field.
     */
    private final int requestCode=0;//拍照权限请求

    /**
     * 图片存放的文件夹路径
     */
    private final String saveDir = Environment.getExternalStorageDirectory().getAbsolutePath()
            + "/P2PLICAI/";

    /**
     * 裁剪后图片的大小
     */
    private final int outputSize = 400;

    /**
     * 内容字数限制
     */
    private class ContentLimitWatcher implements TextWatcher {

        /**
         * The limit is 30, the same 30 that initViews hard-codes for the initial counter.
         */
        private final int maxLength = 30;
        private int selectionStart;
        private int selectionEnd;
        private CharSequence previousText;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            previousText = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The counter shows the characters left. For example, 12 characters give "18/30" and
            // 32 characters give "-2/30".
            tv_content_num.setText((maxLength - s.length()) + "/" + maxLength);

        }

        @Override
        public void afterTextChanged(Editable s) {
            // 光标位置
            selectionStart = et_content.getSelectionStart();
            selectionEnd = et_content.getSelectionEnd();

            // The check uses the length of the sequence that beforeTextChanged received, and it
            // triggers only when that length exceeds 30.
            if (previousText.length() > maxLength) {
                ToastUtils.show("你输入的字数已经超过了限制！");
                // This removes the single character before the caret. With the caret at 31 after
                // typing a 31st character, it deletes the range from 30 to 31.
                s.delete(selectionStart - 1, selectionEnd);
                // setText fires this watcher again. With the text back at 30 characters the check
                // fails, so the watcher does not loop, and setSelection then moves the caret to
                // the end.
                et_content.setText(s);
                et_content.setSelection(s.length());
            }
        }
    }

    private Bundle extras=null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_infor;
    }


    @Override
    protected void initViews() {
        extras = getIntent().getExtras();
        // Without extras, uid and signature stay null, and the empty-signature branch below shows
        // the hint.
        if(extras!=null){
            uid=extras.getString("uid");
            signature=extras.getString("sightml");
        }
        toolbar.setTitle("个人资料");
        toolbar.setTitleColor(getResources().getColor(R.color.white));
        // The title bar adds a "完成" action built with the save listener, and the returned view is
        // cast to TextView for sizing.
        TextView sub = (TextView)toolbar.addAction(new SaveClickListener(this,"完成"));
        sub.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
        ImageUtils.displayAvatar(activity,ivPhoto, AppUtils.getAvatarUrl(uid),R.drawable.my_photo);
        if(TextUtils.isEmpty(signature)){
            et_content.setHint("个性签名");
        }else{
            et_content.setText(signature);
            // The counter starts from 30 minus the signature length. For example, "hello" shows
            // "25/30" and the caret goes after the last character.
            tv_content_num.setText(""+(30-signature.length())+"/30");
            et_content.setSelection(signature.length());
        }
    }

    @Override
    protected void initData() {
        et_content.addTextChangedListener(new ContentLimitWatcher());
        rl_change_photo.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_change_photo:
                // The pick dialog opens only when both camera and storage write are granted.
                // Otherwise the permission screen is started with requestCode 0.
                if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED&&
                        ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                == PackageManager.PERMISSION_GRANTED) {
                    showPickDialog();
                } else {
                    PermissionsActivity.start(activity,requestCode,permissions);
                }
                break;
            default:
                break;
        }
    }


    /**
     * 显示选择对话框
     */
    private void showPickDialog() {
        ActionSheetDialog actionSheetDialog = new ActionSheetDialog(activity);
        actionSheetDialog.build().setCancelable(true).setCanceledOnTouchOutside(true);
        actionSheetDialog.setTitle("选择图片").addItem("相册", ActionSheetDialog.ActionSheetDialogColor.Blue, new EditInforSecondaryListener(this))
                .addItem("相机", ActionSheetDialog.ActionSheetDialogColor.Blue, new EditInforPrimaryListener(this));
        actionSheetDialog.show();
    }

    final void pickFromAlbum() {
        // 打开本地图片
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent, "选择图片"), 2);
        } else {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent, "选择图片"), 2);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A non-OK result from any step, such as a cancelled crop, ends the flow without a
        // message.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 0:
                    // cropPath and cropFile are set together in createCropUri. Checking the path
                    // first stops the short-circuit from reaching cropFile when no crop file was
                    // ever created.
                    if (!TextUtils.isEmpty(cropPath) && cropFile.exists()) {
                        // The cropped file is decoded at 200 by 200 into avatarBitmap before the
                        // same file is uploaded.
                        avatarBitmap = ImageUtils.decodeBitmap(cropPath, 200, 200);
                        try {
                            uploadAvatar(cropFile);
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.show("头像上传失败");
                        }
                    } else {
                        ToastUtils.show("图像不存在，上传失败");
                    }
                    break;
                case 1:
                    // 处理拍照返回
                    cropImage(cameraUri);
                    break;
                case 2:
                    // 处理选择图片返回
                    cropImage(data.getData());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 使用系统照相机拍照
     */
    final void takePhoto() {
        // 执行拍照前，应该先判断SD卡是否存在
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // The save folder is created on demand. mkdirs also creates any missing parent
            // folders.
            File sr = new File(saveDir);
            if (!sr.exists()) {
                sr.mkdirs();
            }
            // The yyyyMMddHHmmss format gives 14 digits, so two photos taken in the same second
            // get the same file name.
            String str = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
            String fileName = "wdty_" + str + ".jpg";
            cameraUri = Uri.fromFile(new File(saveDir, fileName));
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
            startActivityForResult(cameraIntent, 1);
        } else {
            ToastUtils.show("无法保存照片，请检查SD卡是否挂载");
        }
    }

    /**
     * 裁剪图片
     */
    private void cropImage(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // 裁剪后保存到文件中

        intent.putExtra(MediaStore.EXTRA_OUTPUT, createCropUri(uri));
        intent.putExtra("crop", "true");
        // aspectX aspectY是宽高的比例,
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", outputSize);
        intent.putExtra("outputY", outputSize);
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);
        // Request code 0 sends the crop result to the decode-and-upload branch of
        // onActivityResult.
        startActivityForResult(intent, 0);
    }


    /**
     * 创建裁剪后图片的Uri
     */
    private Uri createCropUri(Uri uri) {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File sr = new File(saveDir);
            if (!sr.exists()) {
                sr.mkdirs();
            }
            String str = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
            // The extension comes from the Uri's file path when there is one, and otherwise from
            // the content-resolver path. For a.png the name becomes "wdty_crop_" plus 14 digits
            // plus ".png", and with no extension it ends in ".jpg".
            String path = ImageUtils.getPathFromUri(uri);
            String cropSuffix = TextUtils.isEmpty(path) ? FileUtils.getExtension(ImageUtils
                    .getPathFromContentUri(activity, uri)) : FileUtils.getExtension(path);
            String fileName = "wdty_crop_" + str + "." + (TextUtils.isEmpty(cropSuffix) ? "jpg" : cropSuffix);
            cropPath = saveDir + fileName;
            cropFile = new File(cropPath);
            cropUri = Uri.fromFile(cropFile);
            return cropUri;
        } else {
            ToastUtils.show("无法保存上传的头像，请检查SD卡是否挂载");
            // When null is returned, cropPath, cropFile and cropUri keep whatever an earlier call
            // set.
            return null;
        }
    }

    /**
     * Posts the text as "sightml". The callback also receives the same text.
     */
    void uploadSignature(String sight ){
        Map<String, String> params=new HashMap<>();
        params.put("sightml",sight);
        requestPost("http://api.portal.example/auth/upUserSigHtml"
                , params, AppUtils.buildRequestParams(params)
                , true, false, new EditInforUpdateCallback(this,sight));
    }



    private void uploadAvatar(File file){
        // The progress indicator is shown before the request is queued.
        showProgress();
        Map<String, String> params=new HashMap<>();
        // The form fields are fixed: app_name "p2plicai" and terminal_type "4".
        params.put("app_name","p2plicai");
        params.put("terminal_type","4");
        uploadFile("http://api.portal.example/auth/upUserImage", "userImage", file
                , params, AppUtils.buildRequestParams(params),new AvatarUploadCallback(this));
    }

    /**
     * 表单上传文件，结果在主线程回调
     */
    private void uploadFile(String url, String name, File file, Map<String, String> params,
                            Map<String, String> headers, final HttpCallback callback) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart(name, file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
        for (Map.Entry<String, String> entry : params.entrySet()) {
            body.addFormDataPart(entry.getKey(), entry.getValue());
        }
        Request.Builder request = new Request.Builder().url(HttpClient.serverUrl(url)).post(body.build());
        // The header map is built from the same params by AppUtils.buildRequestParams.
        // request.header replaces any earlier value that has the same name.
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            request.header(entry.getKey(), entry.getValue());
        }
        // Each upload builds a new OkHttpClient. enqueue runs the call off the UI thread, so both
        // outcomes are posted back with runOnUiThread.
        new OkHttpClient().newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(e);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read fully on the background thread before posting. The status code
                // is not checked, so any response that arrives goes to onSuccess, and only
                // transport failures reach onError.
                final String result = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(result);
                    }
                });
            }
        });
    }
}
