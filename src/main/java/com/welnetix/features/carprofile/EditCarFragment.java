/*
 * Runs a car form that either adds a new car or, when given a car id and a profile, shows an
 * existing car locked until the toolbar edit action unlocks it. Opening the image picker first
 * requests an upload form. The chosen camera photo or gallery image is then decoded, rotated,
 * resized, written to a thumbnail file and uploaded with that form value. When the upload
 * completes, the form's url_result replaces imageUrl. Saving checks every field, counting failures
 * in errorCount, and sends an add or an update request; a success response pops the back stack.
 */
package com.welnetix.features.carprofile;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.bumptech.glide.Glide;
import com.pttdigital.fitauto.R;
import com.welnetix.base.dialog.DialogErrorMsgFitAuto;
import com.welnetix.features.s3upload.S3Uploader;
import com.welnetix.global_helper.NetworkRequests;
import com.welnetix.utilities.AnalyticsTracker;
import com.welnetix.utilities.EmptyHelper;
import com.welnetix.widget.DropDownAutoCompleteView;
import com.e.network.request.BaseRequest;
import com.e.network.request.RequestListener;
import com.torbeza.CMSManager;
import com.torbeza.generateUrl.ListManager;
import com.torbeza.model.myCar.CarProfileListModel;
import com.torbeza.utilities.ImageUtils;

import library.com.core23library.utilities.AppContext;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds on AddNewCarFragment and uses its binding, its selection fields such as selectedCarId and
 * selectedYearId, and its load methods; this class adds the locked view mode, the image upload and
 * the save request.
 */
public class EditCarFragment extends AddNewCarFragment {

    /**
     * Passes an empty arguments bundle so getArguments() in onCreate is non-null; with no "carId"
     * the fragment opens in add mode without the options menu.
     */
    public static EditCarFragment newInstance() {

        Bundle args = new Bundle();

        EditCarFragment fragment = new EditCarFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The "carId" argument turns on the edit menu in onCreate, but bindViews locks and fills the
     * form only if setCarProfile was also called before the view was created.
     */
    public static EditCarFragment newInstanceWithCarId(String carId) {

        Bundle args = new Bundle();
        args.putString("carId", carId);

        EditCarFragment fragment = new EditCarFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Count of failed field checks; each mark helper increments it, and validateAndSubmit resets
     * it to zero before its checks. The markIfEmpty calls in bindViews also add to it outside a
     * save.
     */
    int errorCount = 0;
    /**
     * When non-null, a save is sent as an update carrying its car_profile_id; otherwise it is sent
     * as an add.
     */
    private CarProfileListModel carProfile;
    /**
     * The car's image URL as sent on save; uploadedFormValue is the upload form value and photoUri
     * the file the camera writes.
     */
    private String imageUrl = "";
    private String uploadedFormValue;
    private String photoUri;
    /**
     * Holds the url_result of the latest upload form. It is copied to imageUrl only when an upload
     * reports COMPLETED, so a pending or unfinished upload leaves the previous URL in the save
     * request.
     */
    private String pendingImageUrl;

    /**
     * Must be called before onCreateView for bindViews to fill and lock the form.
     */
    public void setCarProfile(CarProfileListModel carProfile) {
        this.carProfile = carProfile;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the camera output path, because onActivityResult parses photoUri after the
        // camera returns and the fragment may have been recreated in the meantime.
        if (savedInstanceState != null)
            photoUri = savedInstanceState.getString("photoUri");
        // TextUtils.isEmpty treats a missing or empty id as add mode, which has no toolbar edit
        // action.
        selectedCarId = getArguments().getString("carId");
        if (TextUtils.isEmpty(selectedCarId)) {
            setHasOptionsMenu(false);
        } else {
            setHasOptionsMenu(true);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("photoUri", photoUri);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated once; later calls reuse the same binding, and bindViews runs again
        // on it every time.
        if (binding == null)
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_edit_my_car, container, false);


        bindViews();

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The toolbar title and the analytics screen name follow the same add/edit split as the
        // menu set up in onCreate.
        if (TextUtils.isEmpty(selectedCarId)) {
            this.getPresenter().getToolbarController().showToolbar(AppContext.getInstance().getContext().getString(R.string.title_add_car), false);
            AnalyticsTracker.setCurrentScreen(getContext(), getActivity(),AppContext.getInstance().getContext().getString(R.string.title_add_car));
        } else {
            this.getPresenter().getToolbarController().showToolbar(AppContext.getInstance().getContext().getString(R.string.title_edit_car), false);
            AnalyticsTracker.setCurrentScreen(getContext(), getActivity(),AppContext.getInstance().getContext().getString(R.string.title_edit_car));
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private void bindViews() {

        // Marks the four drop-downs before any data is loaded; any that are empty get the hovered
        // error state.
        markIfEmpty(binding.addNewCarBrandValue);
        markIfEmpty(binding.addNewCarModelValue);
        markIfEmpty(binding.addNewCarYearValue);
        markIfEmpty(binding.addNewCarSpecifValue);

        // apiUrl is assigned before the first loadBrands call.
        apiUrl = ListManager.getMasterData(AppContext.getInstance().getContext());
        loadBrands();
        binding.buttonAddImageCar.setOnClickListener(v -> {
            showImageSourceDialog(v);
        });

        // Locked mode needs both a car id and a profile. A carId without setCarProfile falls to
        // the else branch and shows an editable form with its buttons.
        if (!TextUtils.isEmpty(selectedCarId) && carProfile != null) {
            hideFieldsWhenLocked = true;
            binding.buttonAddImageCar.setVisibility(View.GONE);
            binding.buttonSave.setVisibility(View.GONE);

            //Set Data
            Glide.with(AppContext.getInstance().getContext())
                    .load(carProfile.getImage_url()).placeholder(R.drawable.default_image)
                    .into(binding.imageCar);
            // imageUrl starts as the stored image, so a save without a new upload sends it again.
            imageUrl = carProfile.getImage_url();
            binding.addNewCarNameValue.setText(carProfile.getName());
            binding.addNewCarLicensePlateValue.setText(carProfile.getRegister_number());
            brandText = carProfile.getBrand();
            modelText = carProfile.getModel();
            yearText = carProfile.getYear();
            variantText = carProfile.getVariant();
            // The year selection id is the profile's master_car_data_id, which is the value a save
            // sends as master_car_data_id.
            selectedYearId = carProfile.getMaster_car_data_id();
            selectedBrandId = carProfile.getBrand_id();

            // Reloads every list now that the selected texts and ids are set; the earlier
            // loadBrands call ran before they were.
            loadBrands();
            loadModels();
            loadVariants();
            loadYears();

            // Name and plate stay disabled until startEditing, which re-enables only the name. The
            // plate is also not sent on an update.
            binding.addNewCarNameValue.setEnabled(false);
            binding.addNewCarLicensePlateValue.setEnabled(false);
            markIfEmpty(binding.addNewCarBrandValue);
            markIfEmpty(binding.addNewCarModelValue);
            markIfEmpty(binding.addNewCarYearValue);
            markIfEmpty(binding.addNewCarSpecifValue);
            binding.countName.setVisibility(View.GONE);
            // The counter is filled while hidden so it is correct when startEditing shows it; a
            // stored name of 6 characters shows 6/14.
            binding.countName.setText(String.format("%s/14", "" + carProfile.getName().length()));

            if (!TextUtils.isEmpty(carProfile.getImage_url())) {
                binding.textAddImage.setText(getString(R.string.change_image_car));
            } else {
                binding.textAddImage.setText(getString(R.string.add_image_car));
            }

        } else {
            binding.buttonAddImageCar.setVisibility(View.VISIBLE);
            binding.buttonSave.setVisibility(View.VISIBLE);
        }

        binding.buttonSave.setOnClickListener(v -> {
            validateAndSubmit(v);
        });

        binding.addNewCarNameValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Runs on every change; typing a fifth character shows 5/14.
                binding.countName.setText(String.format("%s/14", "" + charSequence.length()));
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Both the name and plate watchers call the inherited updateSubmitButton after
                // each edit.
                updateSubmitButton();
            }
        });
        binding.addNewCarLicensePlateValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateSubmitButton();
            }
        });

    }

    private void showImageSourceDialog(View v) {
        // The upload form is requested as soon as the picker opens. This way uploadedFormValue and
        // the target URL are ready before the chosen image reaches onActivityResult.
        fetchUploadForm();
        // onImageSourceChosen compares items by their text, so this array must hold exactly the
        // take-photo and choose-photo strings.
        final CharSequence[] items = getResources().getStringArray(R.array.choose_gallery);
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setItems(items, (dialog, item) -> {
            onImageSourceChosen(items, dialog, item);
        });
        builder.show();
    }

    private void onImageSourceChosen(CharSequence[] items, DialogInterface dialog, int item) {
        // An item that matches neither string does nothing.
        if (items[item].equals(getString(R.string.gallery_take_photo_message))) {
            openCamera();
        } else if (items[item].equals(AppContext.getInstance().getContext().getResources()
                .getString(R.string.gallery_choose_photo_message))) {
            openGallery();
        }
    }

    private void validateAndSubmit(View view) {

        // Resets the count so only this pass is judged. Every check below still runs, so all
        // invalid fields are marked at once.
        errorCount = 0;
        markIfEmpty(binding.addNewCarNameValue);
        // The plate needs at least three characters: length 2 fails and length 3 passes.
        markIfTooShort(binding.addNewCarLicensePlateValue);
        // The drop-downs are judged by the selected text fields, not by the text shown in the
        // view.
        markIfEmptyText(binding.addNewCarBrandValue, brandText);
        markIfEmptyText(binding.addNewCarModelValue, modelText);
        markIfEmptyText(binding.addNewCarYearValue, yearText);
        markIfEmptyText(binding.addNewCarSpecifValue, variantText);

        if (errorCount != 0)
            return;

        if (carProfile != null) {
            submitCarProfile(true);
        } else {
            submitCarProfile(false);
        }
    }

    private void markIfEmpty(EditText editText) {
        if (editText.getText().toString().length() > 0) {
            editText.setHovered(false);
        } else {
            errorCount++;
            editText.setHovered(true);
        }
    }

    private void markIfTooShort(EditText editText) {
        if (editText.getText().toString().length() > 2) {
            editText.setHovered(false);
        } else {
            errorCount++;
            editText.setHovered(true);
        }
    }

    private void markIfEmptyText(DropDownAutoCompleteView completeView, String bindedData) {
        if (bindedData.length() > 0) {
            completeView.setHovered(false);
        } else {
            errorCount++;
            completeView.setHovered(true);
        }
    }

    /**
     * Update requests name the car by car_profile_id and send no plate; add requests send
     * car_register_number instead. Both also send the CMSManager key and session code,
     * master_car_data_id, car_name and car_image_url.
     */
    public void submitCarProfile(boolean isUpdate) {
        Map<String, String> params = new HashMap<>();
        RequestListener customerDateListener = new RequestListener() {
            @Override
            public void onResponse(int build, BaseRequest request, String result) {

                // Turns the options menu back on when any response arrives, whether or not it is a
                // success.
                setHasOptionsMenu(true);
                try {
                    JSONObject datajson = new JSONObject(result);
                    // An error_code of "0" means success and returns to the previous screen; any
                    // other code shows error_msg in a dialog. A response that is not valid JSON or
                    // lacks these keys does nothing.
                    if (datajson.getString("error_code").equals("0")) {

                        getActivity().getSupportFragmentManager().popBackStack();

                    } else {
                        showErrorDialog(AppContext.getInstance().getContext().getResources()
                                .getString(R.string.dialog_error_title), datajson.getString("error_msg"), AppContext.getInstance().getContext().getResources()
                                .getString(R.string.dialog_error_buttom_submit));
                    }
                } catch (JSONException e) {
                }
            }

            // Failures and errors leave the form unchanged and show no message.
            @Override
            public void onFailure(BaseRequest request, int build, Exception ex) {

            }

            @Override
            public void onError(int build, BaseRequest request, Exception ex) {

            }
        };
        String baseUrl;
        if (isUpdate) {
            baseUrl = ListManager.updateCarProfile(AppContext.getInstance().getContext());
            params.put("car_profile_id", carProfile.getCar_profile_id());
        } else {
            baseUrl = ListManager.addCarProfile(AppContext.getInstance().getContext());
            params.put("car_register_number", binding.addNewCarLicensePlateValue.getText().toString());
        }

        params.put("key", CMSManager.getInstance().getKeyAPI(AppContext.getInstance().getContext()));
        params.put("code", CMSManager.getInstance().getSessionCode(AppContext.getInstance().getContext()));
        params.put("master_car_data_id", selectedYearId);
        params.put("car_name", binding.addNewCarNameValue.getText().toString());
        // imageUrl is the url_result from fetchUploadForm once an image's upload has completed,
        // or the existing image otherwise.
        params.put("car_image_url", imageUrl);
        NetworkRequests.enqueueRequestWithParams(AppContext.getInstance().getContext(), customerDateListener,
                baseUrl, getClass(), params, 0, "none");

    }

    private void showErrorDialog(String titleString, String messageString, String buttonString) {
        DialogErrorMsgFitAuto dialogUrgency = DialogErrorMsgFitAuto.newInstance(titleString, messageString, buttonString);
        // Uses the inherited screenName as the dialog's fragment tag.
        dialogUrgency.show(getFragmentManager(), screenName);
    }

    /**
     * Serves both camera and gallery uploads. Every state change hides the progress that
     * onActivityResult showed, but only COMPLETED copies pendingImageUrl into imageUrl and
     * displays it.
     */
    TransferListener transferListener = new TransferListener() {
        @Override
        public void onStateChanged(int id, TransferState state) {
            hideProgress();
            if (TransferState.COMPLETED == state) {
                imageUrl = pendingImageUrl;
                Glide.with(AppContext.getInstance().getContext())
                        .load(imageUrl).placeholder(R.drawable.default_image)
                        .into(binding.imageCar);
            }
        }

        @Override
        public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
            long progressPercentage = bytesCurrent / bytesTotal;
        }

        @Override
        public void onError(int id, Exception ex) {
        }

    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera result carries no image data. The photo is read from photoUri, which
        // createImageFile set before the camera started.
        if (requestCode == PICK_IMAGE_CAMERA_RESULT_CODE && resultCode == Activity.RESULT_OK) {
            showProgress();
            Uri photoUriResult = Uri.parse(photoUri);
            Bitmap originalBitmap = ImageUtils.getBitmapByUri(photoUriResult);
            // Rotation is fixed from the saved file before resizing; the gallery branch does the
            // same through getPictureWithExif with the real file path.
            originalBitmap = ImageUtils.fixImageRotate(originalBitmap, photoUriResult);
            Bitmap resizedBitmap = ImageUtils.resize(originalBitmap);
            File file = ImageUtils.getPathThumbFileWithExifRotate(resizedBitmap);
            // uploadedFormValue comes from the fetchUploadForm call made when the picker opened.
            S3Uploader.getInstance().uploadFile(file.getPath(), transferListener, uploadedFormValue);
        } else if (requestCode == PICK_IMAGE_GALLERY_RESULT_CODE && resultCode == Activity.RESULT_OK) {
            Bitmap originalBitmap = ImageUtils.getBitmapByUri(data.getData());
            showProgress();
            originalBitmap = ImageUtils.getPictureWithExif(originalBitmap, ImageUtils.getRealPathFromURI(data.getData()));
            Bitmap resizedBitmap = ImageUtils.resize(originalBitmap);
            File file = ImageUtils.getPathThumbFileWithExifRotate(resizedBitmap);
            S3Uploader.getInstance().uploadFile(file.getPath(), transferListener, uploadedFormValue);
        }
    }

    /**
     * Switches the locked view to editable: it enables the name and the four drop-downs, clears
     * hideFieldsWhenLocked, and shows the image button, the save button and the name counter. The
     * plate stays disabled and only gets the disabled background.
     */
    private void startEditing() {
        // Hides the edit action while editing; the next save response turns it back on.
        setHasOptionsMenu(false);
        binding.addNewCarNameValue.setEnabled(true);
        binding.addNewCarLicensePlateValue.setBackgroundDrawable(ContextCompat.getDrawable(AppContext.getInstance().getContext(), R.drawable.bg_edit_text_disable));
        enableField(binding.addNewCarBrandValue);
        enableField(binding.addNewCarModelValue);
        enableField(binding.addNewCarYearValue);
        enableField(binding.addNewCarSpecifValue);
        hideFieldsWhenLocked = false;

        //Show Button Save
        binding.buttonAddImageCar.setVisibility(View.VISIBLE);
        binding.buttonSave.setVisibility(View.VISIBLE);
        binding.countName.setVisibility(View.VISIBLE);
    }

    private View actionItemView;

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        menuInflater.inflate(R.menu.menu_booking, menu);
        // Reuses the booking menu's location item as the edit action, relabelled with the edit
        // text and a pen icon glyph.
        MenuItem bookedItem = menu.findItem(R.id.toolbar_booking_location_map);
        bookedItem.setVisible(true);
        TextView buttonNext = (TextView) bookedItem.getActionView().findViewById(R.id.text_location_map);
        TextView iconNext = (TextView) bookedItem.getActionView().findViewById(com.torbeza.R.id.icon);
        buttonNext.setText(AppContext.getInstance().getContext().getResources()
                .getString(R.string.edit_profile_edit));

        iconNext.setText(AppContext.getInstance().getContext().getResources()
                .getString(R.string.font_awesome_pen));

        // The click is handled on the custom action view itself rather than through
        // onOptionsItemSelected.
        actionItemView = bookedItem.getActionView();
        if (actionItemView != null)
            actionItemView.setOnClickListener(v -> {
                onEditClicked(v);
            });
    }

    private void onEditClicked(View v) {
        startEditing();
    }

    /**
     * Requests an upload form from the AWS URL, sending the API key. The response's
     * form_param.value becomes uploadedFormValue and url_result becomes pendingImageUrl; each call
     * overwrites both, so the latest picker opening wins. An error calls
     * EmptyHelper.onToggle(false), and a JSON parse failure leaves both values as they were.
     */
    public void fetchUploadForm() {
        RequestListener requestListener = new RequestListener() {
            @Override
            public void onResponse(int build, BaseRequest request, String result) {
                try {
                    JSONObject datajson = new JSONObject(result);
                    JSONObject formparam = datajson.getJSONObject("form_param");
                    uploadedFormValue = formparam.getString("value");
                    pendingImageUrl = datajson.getString("url_result");
                } catch (JSONException e) {

                }
            }

            @Override
            public void onFailure(BaseRequest request, int build, Exception ex) {

            }

            @Override
            public void onError(int build, BaseRequest request, Exception ex) {
                EmptyHelper.onToggle(false);
            }
        };

        String baseUrl = ListManager.getAwsUrl(AppContext.getInstance().getContext());
        Map<String, String> params = new HashMap<>();
        params.put("key", CMSManager.getInstance().getKeyAPI(AppContext.getInstance().getContext()));

        NetworkRequests.enqueueRequestWithParams(AppContext.getInstance().getContext(), requestListener,
                baseUrl, this.getClass(), params, 0,
                "none");
    }

    /**
     * Request codes that send onActivityResult to the gallery branch or the camera branch; they
     * only need to differ from each other.
     */
    static final int PICK_IMAGE_GALLERY_RESULT_CODE = 321;
    static final int PICK_IMAGE_CAMERA_RESULT_CODE = 322;

    private void openCamera() {
        // When the permission is missing, this call only requests it and does not open the camera.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, 555);
        } else {
            try {
                dispatchCameraIntent();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void dispatchCameraIntent() throws IOException {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getContext().getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File

            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // Hands the file to the camera app as a FileProvider content URI so that it can
                // write there. The authority must match the FileProvider configured for the app.
                Uri uri = FileProvider.getUriForFile(getContext(), "com.pttdigital.fitauto.provider", photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                startActivityForResult(takePictureIntent, PICK_IMAGE_CAMERA_RESULT_CODE);
            }
        }
    }

    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        // Photos are stored in the public DCIM/Camera folder.
        File storageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        // Records a file: URI for onActivityResult to parse with Uri.parse; the content URI is
        // given only to the camera.
        photoUri = "file:" + image.getAbsolutePath();
        return image;
    }

    private void openGallery() {
        Intent intent = new Intent(
                Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Limits the picker to JPEG images.
        intent.setType("image/jpeg");
        startActivityForResult(intent, PICK_IMAGE_GALLERY_RESULT_CODE);
    }
}
