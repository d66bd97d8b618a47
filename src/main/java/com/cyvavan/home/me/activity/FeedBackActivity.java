/*
 * Collects a feedback report made of text of up to 200 characters, images picked from the gallery
 * and at most one video, and submits it through the view model. Images are picked with a system
 * intent, compressed with Luban and stored in imgData, a list that ends in an empty "add" slot
 * shown in a three-column grid; the video is picked and previewed with PictureSelector. On submit,
 * every stored image file and the video are uploaded first. Each result on fileLiveData raises a
 * counter, and once the counters match the number of uploads started, the text and the returned
 * URLs go to addFeedBack. The counters and URL list are shared between onClick and the observer
 * and are reset on every submit.
 */
package com.cyvavan.home.me.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.UriUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.bumptech.glide.Glide;
import com.cyvavan.R;
import com.cyvavan.base.ui.XActivity;
import com.cyvavan.base.utils.AutoDeviceUtils;
import com.cyvavan.databinding.ActivityFeedBackBinding;
import com.cyvavan.home.me.adapter.UploadPhotoAdapter;
import com.cyvavan.home.me.bean.UploadPhotoBean;
import com.cyvavan.home.me.model.FeedBackViewModel;
import com.cyvavan.market.utils.DialogUtil;
import com.cyvavan.widget.dialog.ConfirmDialog;
import com.selnerex.common.utils.GlideEngine;
import com.selnerex.common.utils.MToast;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.wind.me.xskinloader.SkinManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class FeedBackActivity extends XActivity<ActivityFeedBackBinding> implements View.OnClickListener {
    /**
     * Request code passed to startActivityForResult for the image picker and matched again in
     * onActivityResult.
     */
    private final int IMG_RESULT_CODE = 10001;//选择图片返回结果
    /**
     * Used both as the upload type sent to getFileUrl and as the switch key in the fileLiveData
     * observer, so the two must stay equal.
     */
    private final String IMG_HTTP_TYPE = "image/jpeg";
    private final String VIDEO_HTTP_TYPE = "video/mpeg";
    /**
     * Index of the grid slot being filled; it must be set before selectPicture because
     * onActivityResult and compress write the result to this index.
     */
    private int selectPhotoPosition = 0;//标记哪个图片上传
    private DialogUtil dialogUtil;
    private FeedBackViewModel feedBackViewModel;
    private UploadPhotoAdapter uploadPhotoAdapter;
    private List<UploadPhotoBean> imgData;
    private LocalMedia localMediaVideo;
    /**
     * URLs returned for uploaded images, in the order the uploads finish, and passed to
     * addFeedBack.
     */
    private List<String> imgOssUrls;
    private String videoOssUrl;
    /**
     * imgNub counts image uploads that have returned, imgSize counts image uploads started and
     * videoNub counts returned video uploads; allFileIsUpload compares them.
     */
    private int imgNub = 0;
    private int imgSize = 0;
    private int videoNub = 0;


    /**
     * Launches this screen with a plain explicit intent and no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, FeedBackActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initViewModel() {
        feedBackViewModel = getActivityViewModel(FeedBackViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected void init() {
        getBinding().includeTitleDetail.tvNavTitle.setText(R.string.feedback);
        // initData has to run before initPhotoView because the adapter is built on the imgData
        // list it creates.
        initData();
        initProposalEdit();
        initPhotoView();
        initVideoItem();
        initListener();
        // Called once here so the button starts disabled while the text box is empty.
        setSubmitButton();
        modelObserve();
        dialogUtil = new DialogUtil(this);
    }

    /**
     * 监听提交反馈接口
     */
    private void modelObserve() {
        // A non-null result is one finished upload and is sorted by its type; a null result is
        // treated as a failed upload.
        feedBackViewModel.fileLiveData.observe(this, fileSuccessBean -> {
            if (fileSuccessBean != null) {
                String fileType = fileSuccessBean.getType();
                String fileUrl = fileSuccessBean.getOssUrl();
                // A type that matches neither constant adds no URL and raises no counter, but it
                // still triggers the completeness check below.
                switch (fileType) {
                    case IMG_HTTP_TYPE://获取图片文件的url
                        imgOssUrls.add(fileUrl);
                        imgNub++;
                        break;
                    case VIDEO_HTTP_TYPE://获取视频文件的url
                        videoOssUrl = fileUrl;
                        videoNub++;
                        break;
                }
                //当所有文件上传成功时，才提交反馈
                allFileIsUpload();
            } else {
                // On failure the wait dialog shown by onClick is closed and nothing is submitted;
                // the next submit resets the counters.
                dialogUtil.dismissWaitDialog();
                MToast.makeShort("文件上传失败");
            }
        });

        // Only a response with code 200 counts as success and shows the confirmation dialog; a
        // null bean or any other code shows the retry message.
        feedBackViewModel.submitLiveData.observe(this, baseObjectBean -> {
            if (baseObjectBean != null && baseObjectBean.getCode() == 200) {
                new ConfirmDialog(this).show();
            } else {
                MToast.makeShort(R.string.submit_error_retry);
            }
        });

    }


    //所有文件上传成功时提交反馈
    private void allFileIsUpload() {
        boolean imgReady = true;
        boolean videoReady = true;

        // imgData always keeps at least the add slot, so this branch normally compares counters;
        // placeholder entries are never uploaded and are not counted in imgSize.
        if (!CollectionUtils.isNotEmpty(imgData)) {
            //有图片则需要上传完图片再提交
            imgReady = true;
        } else {
            // For example, with two stored images imgSize is 2, so this stays false until the
            // second image result raises imgNub to 2; with no stored images both are 0 and it is
            // true at once.
            imgReady = imgSize == imgNub;
        }

        if (localMediaVideo == null) {
            //有视频则需要上传完再提交
            videoReady = true;
        } else {
            // Only one video can be uploaded, so a single returned result is enough.
            videoReady = videoNub == 1;
        }

        // Runs after each result, so the feedback goes out only once, on the result that completes
        // both checks.
        if (imgReady && videoReady) {
            submitFeedBack();
        }

    }

    /**
     * 提交反馈
     */
    private void submitFeedBack() {
        String content = getBinding().etProposal.getText().toString();
        // videoOssUrl is set to an empty string in onClick, so it is empty rather than null when
        // no video was uploaded.
        feedBackViewModel.addFeedBack(content, videoOssUrl, "", imgOssUrls);
        // Closes the wait dialog as soon as the request is handed to the view model; the outcome
        // arrives later on submitLiveData.
        dialogUtil.dismissWaitDialog();
    }

    /**
     * 判断提交按钮状态
     */
    private void setSubmitButton() {
        if (TextUtils.isEmpty(getBinding().etProposal.getText().toString())) {
            // 153 is 60% of 255, so the disabled button is drawn partly transparent.
            getBinding().btSubmit.getBackground().setAlpha(153);
            getBinding().btSubmit.setEnabled(false);
        } else {
            getBinding().btSubmit.getBackground().setAlpha(255);
            getBinding().btSubmit.setEnabled(true);
        }
    }

    /**
     * 添加视频的图标加载
     */
    private void initVideoItem() {
        getBinding().inAddVideo.imgPhoto.setOnClickListener(v -> {
            // If video storage access is missing, the user is asked first, and selectVideo runs
            // only when every requested permission is granted.
            if (!PermissionUtils.isGranted(AutoDeviceUtils.getNewVideoExternalStorage())) {
                AutoDeviceUtils.handlePermission((isAllGranted, granted, deniedForever, denied) -> {
                    if (isAllGranted) {
                        selectVideo();
                    }
                }, AutoDeviceUtils.getNewVideoExternalStorage());
            } else {
                selectVideo();
            }
        });
        getBinding().inAddVideo.imgClear.setOnClickListener(v -> {
            // Clearing the field hides the clear icon and restores the add icon, so the next tap
            // opens the gallery again.
            localMediaVideo = null;
            v.setVisibility(View.GONE);
            SkinManager.get().setImageDrawable(getBinding().inAddVideo.imgPhoto, R.drawable.feed_back_add_photo);

        });
    }

    /**
     * 图片/视频列表的数据
     */
    private void initData() {
        imgData = new ArrayList<>();
        // The entry with an empty path and a null bitmap is the add slot; the grid and the click
        // handlers treat a null bitmap as "not yet filled".
        imgData.add(new UploadPhotoBean("", null));
        imgOssUrls = new ArrayList<>();
    }

    private void initListener() {
        getBinding().includeTitleDetail.ivNavBack.setOnClickListener(this);
        getBinding().btSubmit.setOnClickListener(this);
    }

    /**
     * 图片列表的加载，一行显示3个
     */
    private void initPhotoView() {
        uploadPhotoAdapter = new UploadPhotoAdapter(imgData);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        getBinding().rlPhoto.setLayoutManager(gridLayoutManager);
        getBinding().rlPhoto.setAdapter(uploadPhotoAdapter);

        // Once permission is granted, a slot with no usable file opens the picker and a slot with
        // an existing file opens a preview of that image.
        uploadPhotoAdapter.setOnItemClickListener((adapter, view, postion) -> {
            if (!PermissionUtils.isGranted(AutoDeviceUtils.getNewImgExternalStorage())) {
                AutoDeviceUtils.handlePermission((isAllGranted, granted, deniedForever, denied) -> {
                    if (isAllGranted) {
                        // After a fresh grant the picker always opens, even on a filled slot, and
                        // the new image replaces the old one at this position.
                        selectPhotoPosition = postion;
                        selectPicture();
                    }
                }, AutoDeviceUtils.getNewImgExternalStorage());
            } else {
                selectPhotoPosition = postion;
                // A path whose file has since been deleted is treated like an empty slot, so
                // tapping it picks a new image.
                if (TextUtils.isEmpty(imgData.get(postion).getUrl()) || !FileUtils.isFileExists(imgData.get(postion).getUrl())) {
                    selectPicture();
                } else {
                    // The preview is given a one-item list built from the stored compressed path,
                    // starting at index 0.
                    ArrayList<LocalMedia> selectList = new ArrayList<>();
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(imgData.get(postion).getUrl());
                    selectList.add(localMedia);
                    PictureSelector.create(this)
                            .openPreview()
                            .setImageEngine(GlideEngine.createGlideEngine())
                            .isHidePreviewDownload(true)
                            .startActivityPreview(0, false, selectList);
                }
            }
        });

        uploadPhotoAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.img_clear) {
                imgData.remove(position);
                // If the removed entry was the add slot, or the list is now empty, the last entry
                // is no longer an add slot, so a new one is appended to keep exactly one at the
                // end.
                if (imgData.size() == 0 || imgData.get(imgData.size() - 1).getBitmap() != null) {//当有5张图片时，要单加额外的图片选择图标
                    imgData.add(new UploadPhotoBean("", null));
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 反馈内容的输入
     */
    private void initProposalEdit() {
        // The length filter caps input at 200 characters, which matches the "/200" counter set in
        // afterTextChanged.
        getBinding().etProposal.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});//设置最大输入200

        getBinding().etProposal.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString();
                // Updates the counter and the button state on every edit, so clearing the text
                // disables submit again.
                getBinding().proposalNub.setText(content.length() + "/200");
                setSubmitButton();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_nav_back:
                finish();
                break;
            case R.id.bt_submit:
                // Counters and collected URLs are reset before any check, so results from an
                // earlier submit cannot count toward this one.
                imgNub = 0;
                videoNub = 0;
                imgSize = 0;
                imgOssUrls.clear();
                videoOssUrl = "";

                if (TextUtils.isEmpty(getBinding().etProposal.getText().toString())) {
                    MToast.makeShort(R.string.question_not_null);
                    return;
                }

                if (!NetworkUtils.isConnected()) {
                    MToast.makeShort(R.string.network_err);
                    return;
                }

                // The wait dialog stays open until submitFeedBack runs or an upload fails.
                dialogUtil.showWaitDialog(false, "");
                // Stays true only if no image upload is started; the loop sets it to false for the
                // first existing file.
                boolean isFileExists = true;

                if (CollectionUtils.isNotEmpty(imgData)) {
                    for (int i = 0; i < imgData.size(); i++) {
                        String filePath = imgData.get(i).getUrl();
                        // Only entries whose file still exists are uploaded, so the add slot and
                        // deleted files are skipped and imgSize counts just the uploads started.
                        if (FileUtils.isFileExists(filePath)) {
                            imgSize++;
                            File file = new File(filePath);
                            feedBackViewModel.getFileUrl(IMG_HTTP_TYPE, file, "bucketFeedback");
                            isFileExists = false;
                        }
                    }
                }

                // A video whose file has gone is dropped and its tile reset, so the check below
                // can still submit the text and images.
                if (localMediaVideo != null) {
                    String videoPath = localMediaVideo.getRealPath();
                    if (FileUtils.isFileExists(videoPath)) {
                        File file = new File(videoPath);
                        feedBackViewModel.getFileUrl(VIDEO_HTTP_TYPE, file, "bucketFeedback");
                    } else {
                        localMediaVideo = null;
                        getBinding().inAddVideo.imgClear.setVisibility(View.GONE);
                        SkinManager.get().setImageDrawable(getBinding().inAddVideo.imgPhoto, R.drawable.feed_back_add_photo);
                    }
                }

                // With no uploads started nothing would reach the observer, so the feedback is
                // submitted here directly.
                if (isFileExists && localMediaVideo == null) {
                    //没有图片文件或视频文件的情况下才可以单独提交
                    submitFeedBack();
                }
                break;
        }
    }

    /**
     * 选取一张图片
     */
    private void selectPicture() {
        // The picker returns a single image URI, which onActivityResult reads through getData.
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(photoPickerIntent, IMG_RESULT_CODE);
    }

    /**
     * 选取一个视频
     */
    private void selectVideo() {
        // With a video already chosen, tapping the tile plays it in a preview; otherwise the
        // gallery opens for picking one video.
        if (localMediaVideo != null) {
            localMediaVideo.setMimeType("video");
            ArrayList<LocalMedia> selectList = new ArrayList<>();
            selectList.add(localMediaVideo);
            PictureSelector.create(FeedBackActivity.this)
                    .openPreview()
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .isAutoVideoPlay(true)
                    .isVideoPauseResumePlay(true)
                    .startActivityPreview(0, false, selectList);
        } else {
            PictureSelector.create(FeedBackActivity.this)
                    .openGallery(SelectMimeType.ofVideo())
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .setMaxVideoSelectNum(1)
                    .forResult(2);//选择视频返回结果
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers or results without data are ignored, so the current selection is kept.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case 2://选择视频返回结果
                    List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
                    if (CollectionUtils.isNotEmpty(selectList)) {
                        LocalMedia localMedia = selectList.get(0);
                        Object addPath = localMedia.getRealPath();
                        // Integer division gives whole megabytes rounded down, so a file of 35.9
                        // MB gives 35 and is accepted, while 36 MB is rejected and the selection
                        // is cleared.
                        if (FileUtils.getLength((String) addPath) / 1024 / 1024 > 35) {
                            MToast.makeShort(R.string.video_too_big);
                            localMediaVideo = null;
                            return;
                        }
                        // Content URIs from the picker are loaded as a Uri; cut or compressed
                        // media and plain paths are loaded as the path string.
                        Glide.with(FeedBackActivity.this)
                                .load(PictureMimeType.isContent((String) addPath) && !localMedia.isCut() && !localMedia.isCompressed() ? Uri.parse((String) addPath) : addPath)
                                .into(getBinding().inAddVideo.imgPhoto);
                        getBinding().inAddVideo.imgClear.setVisibility(View.VISIBLE);
                        localMediaVideo = localMedia;
                    }
                    break;
                case IMG_RESULT_CODE:
                    Uri mImageUri = data.getData();
                    if (mImageUri != null && CollectionUtils.isNotEmpty(imgData)) {
                        // A new add slot is appended only while the list has fewer than six
                        // entries: with five entries adding one makes six, and from six on no
                        // further slot is added.
                        if (imgData.size() < 6) {//限制为5张图片
                            // Replacing a filled slot keeps the list size, so a new add slot is
                            // appended only when the chosen slot was the empty one.
                            if (imgData.get(selectPhotoPosition).getBitmap() == null) {//限制图片更换时，再添加额外的选择图标
                                imgData.add(new UploadPhotoBean("", null));
                            }
                        }
                        // The slot is filled later, when compression finishes; the grid keeps
                        // showing the add icon at this position until then.
                        compress(selectPhotoPosition, mImageUri);
                    }
                    break;
            }
        }
    }

    private void compress(final int position, final Uri imgUrl) {
        // The URI is turned into a file first because Luban takes a file as input.
        final File file = UriUtils.uri2File(imgUrl);
        // Files under 100 KB are not compressed, and empty paths and GIF files are excluded from
        // compression by the filter.
        Luban.with(this)
                .load(file)
                .ignoreBy(100)//小于100K的图片不进行压缩
                .filter(path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif")))
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        // Each callback is posted to the UI thread before it touches the dialog or
                        // the adapter.
                        ViewUtils.runOnUiThread(() -> dialogUtil.showWaitDialog(false, getString(R.string.uploading)));
                    }

                    @Override
                    public void onSuccess(final File file) {
                        ViewUtils.runOnUiThread(() -> {
                            dialogUtil.dismissWaitDialog();
                            if (CollectionUtils.isNotEmpty(imgData)) {
                                LogUtils.eTag("文件上传","图片文件大小: "+FileUtils.getSize(file.getPath()));
                                // Stores the compressed path for upload together with a decoded
                                // bitmap for the grid; the non-null bitmap marks the slot as
                                // filled.
                                imgData.set(position, new UploadPhotoBean(file.getPath(), ImageUtils.getBitmap(file)));
                                uploadPhotoAdapter.notifyDataSetChanged();
                            }

                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        ViewUtils.runOnUiThread(() -> {
                            dialogUtil.dismissWaitDialog();
                            MToast.makeShort(R.string.image_pars_error_again);
                            // If position was the add slot and an entry follows it, that entry is
                            // the add slot appended when the image was picked, and it is removed.
                            if (imgData.get(position).getBitmap() == null && position + 1 < imgData.size()) {
                                imgData.remove(position + 1);
                            }
                            uploadPhotoAdapter.notifyDataSetChanged();
                        });
                    }
                }).launch();

    }


}
