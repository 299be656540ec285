/*
 * Lets the user pick images through the system document picker, shows them in a drag-reorderable
 * list and turns them into a multi-page PDF, one page per image. Picked URIs go into
 * selectedImages and, with display names, into selectedImagesList, which is handed to the
 * ReorderAdapter. Pressing the button checks storage access, asks for a file name and starts
 * ImageToPdfGenerationTask, which reads each image back through adapter.getImagePath(i), embeds
 * it, scales it and centres it on an A4 page. The finished file's path then drives a dialog that
 * can open or share the PDF. onCreate must create the adapter before any picker result arrives,
 * since onActivityResult writes to it unconditionally.
 */
package com.ixrerel.pdfutility.ui

import android.app.Activity
import android.app.ProgressDialog
import android.content.ContentResolver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.view.MenuItem
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.EditText
import android.widget.FrameLayout

import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.core.text.BidiFormatter
import androidx.documentfile.provider.DocumentFile
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.snackbar.Snackbar
import com.ixrerel.pdfutility.R
import com.ixrerel.pdfutility.adapter.ReorderAdapter
import com.ixrerel.pdfutility.adapter.ReorderHelperCallback
import com.ixrerel.pdfutility.adapter.utils.OnStartDragListener
import com.ixrerel.pdfutility.databinding.ActivityImagePickerBinding
import com.ixrerel.pdfutility.model.MultiSelectedImages
import com.ixrerel.pdfutility.utils.AnalyticsEvents
import com.ixrerel.pdfutility.utils.FileUtil
import com.ixrerel.pdfutility.utils.Log
import com.ixrerel.pdfutility.utils.Utils

import java.io.ByteArrayInputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.util.ArrayList
import java.util.Locale

import org.apache.commons.io.FileUtils
import com.tom_roush.pdfbox.cos.COSName
import com.tom_roush.pdfbox.io.MemoryUsageSetting
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.PDPage
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle
import com.tom_roush.pdfbox.pdmodel.graphics.color.PDDeviceRGB
import com.tom_roush.pdfbox.pdmodel.graphics.image.JPEGFactory
import com.tom_roush.pdfbox.pdmodel.graphics.image.LosslessFactory
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject

class ImageToPdfActivity : BaseActivity(), OnStartDragListener {
    private lateinit var binding: ActivityImagePickerBinding
    /**
     * Request code tying openFile's picker launch to the branch in onActivityResult that reads the
     * chosen images.
     */
    private val REQUEST_CODE_PICKER = 2000
    /**
     * URIs in the order they were picked. Only its size is used, for the empty check and as the
     * page-loop bound. Nothing shown ever clears it, so the same image picked twice yields two
     * pages.
     */
    private val selectedImages = ArrayList<Uri>()

    /**
     * Same picks paired with their display names; this list is what the adapter receives.
     */
    private val selectedImagesList: ArrayList<MultiSelectedImages> = ArrayList()

    /**
     * Scratch [width, height] of the image being processed. Both createFromStream variants and the
     * generation loop overwrite it, so it only ever describes the most recent image.
     */
    var imageresolution = IntArray(2)

    /**
     * Decodes the whole stream at full resolution with no sampling, so a large photo costs width ×
     * height × bytes-per-pixel of memory.
     */
    private fun decodeBitmap(stream: InputStream): Bitmap {
        return BitmapFactory.decodeStream(stream)
    }

    /**
     * Asks for the output name in an EditText wrapped in a FrameLayout, so the margins below apply
     * inside the dialog. Buttons set on AlertDialog.Builder close the dialog when tapped. With an
     * empty name the dialog therefore still closes and only the snackbar remains, so the user has
     * to press the create button again.
     */
    private fun showFileNameDialog() {

        val input = EditText(this)
        input.setHint(R.string.filename_hint)
        input.maxLines = 1

        val container = FrameLayout(this)
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        params.marginStart = resources.getDimensionPixelSize(R.dimen._20sdp)
        params.marginEnd = resources.getDimensionPixelSize(R.dimen._20sdp)
        params.topMargin = resources.getDimensionPixelSize(R.dimen._10sdp)
        container.addView(input)
        input.layoutParams = params

        AlertDialog.Builder(this)
            .setTitle(R.string.filename)
            .setView(container)
            .setPositiveButton(getText(R.string.dialog_button_ok)) { dialog: DialogInterface, _: Int ->
                val fileName = input.text.toString()
                // Only the exact empty string is rejected. A name of spaces passes and is used
                // verbatim before ".pdf".
                if (fileName != "") {
                    dialog.dismiss()
                    // A new task is built on every confirm, because an AsyncTask instance can be
                    // executed only once.
                    ImageToPdfGenerationTask().execute(fileName)
                } else {
                    val snackbar = Snackbar.make(
                        binding.fabCreatePdfFile,
                        resources.getString(R.string.message_add_filename),
                        Snackbar.LENGTH_LONG
                    )
                    snackbar.show()
                }
            }
            .setNegativeButton(getText(R.string.cancel)) { dialog: DialogInterface, _: Int ->
                dialog.dismiss()
            }
            .show()
    }

    /**
     * Gatekeeper for PDF creation: an empty selection shows a snackbar, and the file-name dialog
     * opens only when storage access suffices. When Utils.isStoragePermissionGranted returns
     * false, this method does nothing further.
     */
    fun OnGeneratePDFClick() {
        if (selectedImages.size > 0) {
            if (Utils.isStoragePermissionGranted(this))
                // && binds tighter than ||, so this reads (API ≥ R and all-files access granted)
                // or API ≤ Q. Android 10 and below go straight to the dialog.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Environment.isExternalStorageManager() || Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                    showFileNameDialog()
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
                    val intent = Intent(
                        Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                        Uri.parse("package:" + applicationContext.packageName)
                    )
                    startActivity(intent)
                }
        } else {
            val snackbar = Snackbar.make(
                binding.rvSelectedImages,
                resources.getString(R.string.validation_message_imagetopdf_select_image),
                Snackbar.LENGTH_LONG
            )
            snackbar.show()
        }
    }

    /**
     * Turns one picked image into a PDF image object, choosing the path by the MIME subtype that
     * getImageExtension returns, e.g. "jpeg" for image/jpeg.
     */
    @Throws(IOException::class)
    fun createFromStream(
        document: PDDocument?, uri: Uri?, imageExtension: String
    ): PDImageXObject {
        var ximg: PDImageXObject? = null
        // Dispatch is on the MIME subtype from getImageExtension: JPEG or any other image.
        when {
            // Both spellings of the subtype are accepted, in any case.
            imageExtension.equals("jpg", ignoreCase = true) || imageExtension.equals("jpeg", ignoreCase = true) -> {
                val mContentResolver = contentResolver
                val `in` = mContentResolver.openInputStream(uri!!)

                // JPEGFactory embeds the JPEG data as a DCT-encoded image without decoding it to a
                // bitmap first. use closes the stream even if the factory throws. This branch does
                // not touch imageresolution; the caller fills it from the result.
                ximg = `in`.use { JPEGFactory.createFromStream(document, it) }
                Log.e(
                    "new image height width",
                    "img width " + ximg.width + " img height " + ximg.height
                )
            }
            else -> {
                val mContentResolver = contentResolver

                // PNGs, and any other type the picker offers (WebP, GIF, HEIC, ...), are decoded
                // to a Bitmap and embedded losslessly. The bitmap is recycled right after
                // embedding, so it must not be touched past that point.
                val inStream = mContentResolver.openInputStream(uri!!)!!
                // The stream is closed as soon as decoding ends, before the slower lossless
                // encoding runs.
                val buffImgPNGAlpha = inStream.use { decodeBitmap(it) }
                imageresolution[0] = buffImgPNGAlpha.width
                imageresolution[1] = buffImgPNGAlpha.height
                // LosslessFactory re-encodes the decoded pixels without loss, so the embedded size
                // depends on pixel count rather than on the source file's compression.
                ximg = LosslessFactory.createFromImage(
                    document,
                    buffImgPNGAlpha
                )
                if (buffImgPNGAlpha.hasAlpha()) {
                }

                buffImgPNGAlpha.recycle()


            }
        }
        // Each when branch assigns ximg or throws, so the assertion is only reached with a value.
        return ximg!!
    }

    /**
     * File-based variant: reads the entire file into a byte array and decodes it to learn the
     * pixel size. It then builds an image object declared as DCT (JPEG) data, 8 bits per
     * component, DeviceRGB, with the decoded width and height. Nothing shown calls it.
     */
    @Throws(IOException::class)
    fun createFromStream(document: PDDocument?, file: File?): PDImageXObject? {
        var img: PDImageXObject? = null
        // The whole file sits in memory at once, alongside the decoded bitmap.
        val fileContent: ByteArray = FileUtils.readFileToByteArray(file)
        val `is`: InputStream = ByteArrayInputStream(fileContent)
        val buffImgPNGAlpha = decodeBitmap(`is`)
        imageresolution[0] = buffImgPNGAlpha.width
        imageresolution[1] = buffImgPNGAlpha.height
        img = PDImageXObject(
            document,
            `is`,
            COSName.DCT_DECODE,
            buffImgPNGAlpha.width, buffImgPNGAlpha.height, 8,
            PDDeviceRGB.INSTANCE
        )
        if (buffImgPNGAlpha.hasAlpha()) {
            Log.e("hasAplha", "hasAlpha " + buffImgPNGAlpha.hasAlpha())
        }
        buffImgPNGAlpha.recycle()
        return img
    }

    fun getImageExtension(context: Context, uri: Uri?): String? {
        var extension: String?
        extension = if (uri!!.scheme == ContentResolver.SCHEME_CONTENT) {
            context.contentResolver.getType(uri)
        } else {
            // MimeTypeMap returns an empty extension when the URL has none, and that lookup then
            // yields no MIME type.
            val fileExtension = MimeTypeMap.getFileExtensionFromUrl(uri.toString())
            MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(fileExtension.lowercase(Locale.getDefault()))
        }
        // substringAfter returns the whole string when there is no "/", so an odd type passes
        // through unchanged.
        extension = extension?.substringAfter("/")
        Log.e("mimetype", extension)
        return extension
    }

    /**
     * Returns [width, height] shrunk to fit the bounds, keeping aspect ratio; images are never
     * enlarged. Portrait bounds are (boundary[0] - 18) x boundary[0]. Landscape bounds (width
     * exceeds height by more than 100) are (boundary[1] - 18) x (boundary[0] - 18). Integer division
     * truncates.
     */
    fun getScaledDimension(imgSize: IntArray, boundary: IntArray): IntArray {
        val original_width = imgSize[0]
        val original_height = imgSize[1]
        var bound_width = boundary[0] - 18
        var bound_height = boundary[0]

        if (original_width - original_height > 100) {
            bound_width = boundary[1] - 18
            bound_height = boundary[0] - 18
        }
        val result = IntArray(2)
        var new_width = original_width
        var new_height = original_height
        //first check if we need to scale width
        if (original_width > bound_width) {
            //scale width to fit
            new_width = bound_width
            //scale height to maintain aspect ratio
            new_height = new_width * original_height / original_width
        }
        //then check if we need to scale even with the new height
        if (new_height > bound_height) {
            //scale height to fit instead
            new_height = bound_height
            //scale width to maintain aspect ratio
            new_width = new_height * original_width / original_height
        }
        result[0] = new_width
        result[1] = new_height
        return result
    }

    /**
     * Collects the picker's result. With multiple selection the URIs arrive in clipData; a single
     * pick may come only in data.data. Each URI is appended to both lists with the name
     * DocumentFile reports, which may be null. Earlier picks are kept, so the list only grows.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == REQUEST_CODE_PICKER && resultCode == Activity.RESULT_OK && data != null) {
            val mClipData = data.clipData
            if (mClipData != null) {
                for (i in 0 until mClipData.itemCount) {
                    val item = mClipData.getItemAt(i)
                    val uri = item.uri
                    Log.i("Path:", "${item} ${uri}")

                    val documentFile = DocumentFile.fromSingleUri(this@ImageToPdfActivity, uri)
                    val fileName = documentFile!!.name
                    Log.i("FileName:", "${item} ${fileName}")

                    selectedImages.add(uri)

                    //adding images as MultiSelectedImages in the arraylist
                    selectedImagesList.add(MultiSelectedImages(uri, fileName))
                }
            } else {
                // Without clipData the single result is expected in data, and the assertion fails
                // if the picker returned neither.
                val uri: Uri = data.data!!
                Log.i("Path:", " ${uri}")
                selectedImages.add(uri)

                val documentFile = DocumentFile.fromSingleUri(this@ImageToPdfActivity, uri)
                val fileName = documentFile!!.name
                Log.i("FileName:", "${uri} ${fileName}")
                //adding images as MultiSelectedImages in the arraylist
                selectedImagesList.add(MultiSelectedImages(uri, fileName))
            }

            //update the adapter
            if (::adapter.isInitialized) {
                adapter.setSelectedData(selectedImagesList)
            } else {
                adapter.setSelectedData(selectedImagesList)
            }


            // The whole list is handed over again and notifyDataSetChanged redraws every row. New
            // items may be anywhere in the list, so no narrower change notice is used.
            adapter.setSelectedData(selectedImagesList)
            adapter.notifyDataSetChanged()

            // show "add images" when nothing is selected, otherwise "add more images"
            val size: Int = selectedImages.size
            // After a successful pick the size is at least one, so this switches the hint to "add
            // more images".
            if (size > 0) {
                binding.tvAddImages.visibility = View.GONE
                binding.tvAddMoreImages.visibility = View.VISIBLE
            } else {
                binding.tvAddMoreImages.visibility = View.GONE
                binding.tvAddImages.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Created in onCreate. onActivityResult and the generation task both use it, and neither
     * checks that it has been initialised.
     */
    lateinit var adapter: ReorderAdapter
    /**
     * Attached to the list in onCreate; onStartDrag uses it to begin a drag on a given row.
     */
    private var mItemTouchHelper: ItemTouchHelper? = null
    /**
     * Wires the UI: toolbar with an up arrow, a vertical list for the picks, both "add" labels
     * opening the picker and the FAB starting PDF creation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityImagePickerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbarview.toolBar.title =
            resources.getString(R.string.activity_add_images_to_pdf)


        setSupportActionBar(binding.toolbarview.toolBar)
        val actionBar = supportActionBar!!
        actionBar.setDisplayHomeAsUpEnabled(true)

        binding.rvSelectedImages.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        binding.tvAddImages.setOnClickListener { start() }
        binding.tvAddMoreImages.setOnClickListener { start() }
        binding.fabCreatePdfFile.setOnClickListener { OnGeneratePDFClick() }

        // The activity is passed both as context and as the OnStartDragListener whose onStartDrag
        // starts the touch helper's drag. The trailing lambda only logs.
        adapter = ReorderAdapter(this, this) {
            //When compeleted
            Log.v("skjdvbksbv", "reorder completed")
        }
        binding.rvSelectedImages.adapter = adapter

        // ReorderHelperCallback is built on the adapter. Attaching the helper enables the drag
        // gestures on rvSelectedImages that reorder the rows.
        val callback: ItemTouchHelper.Callback = ReorderHelperCallback(adapter)
        mItemTouchHelper = ItemTouchHelper(callback)
        mItemTouchHelper!!.attachToRecyclerView(binding.rvSelectedImages)

        showBannerAd()
    }

    private fun start() {

        openFile()
    }

    /**
     * The toolbar up arrow closes the screen; other items fall through to the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Android delivers onActivityResult before onResume, so returning from the picker sees the
     * updated count. Only tvAddImages is toggled here; tvAddMoreImages is left as onActivityResult
     * set it.
     */
    override fun onResume() {
        super.onResume()
        if (selectedImages.size != 0) {
            binding.tvAddImages.visibility = View.GONE
        } else {
            binding.tvAddImages.visibility = View.VISIBLE
        }
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * A null holder is ignored; otherwise the touch helper starts dragging that row.
     */
    override fun onStartDrag(viewHolder: RecyclerView.ViewHolder?) {
        if (viewHolder != null) {
            mItemTouchHelper?.startDrag(viewHolder)
        }
    }

    fun openFile() {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "image/*"
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        startActivityForResult(intent, REQUEST_CODE_PICKER)
    }

    /**
     * Builds and saves the PDF off the main thread. Its only argument is the file name without
     * extension. message, filepath and isProcessSuccess are written in doInBackground and read in
     * onPostExecute to choose and fill the result dialog.
     */
    inner class ImageToPdfGenerationTask :
        AsyncTask<String, Void, String>() {
        var message: String? = null
        var filepath: String? = null
        var isProcessSuccess = false
        /**
         * A spinner that cannot be cancelled by back or outside taps blocks the screen until
         * onPostExecute dismisses it.
         */
        override fun onPreExecute() {
            super.onPreExecute()
            progressDialog = ProgressDialog(mContext, R.style.ProgressDialogTheme).apply {
                setMessage(resources.getString(R.string.message_processing))
                setProgressStyle(ProgressDialog.STYLE_SPINNER)
                setCancelable(false)
                setCanceledOnTouchOutside(false)
                show()
            }
        }

        /**
         * Creates the document, adds one A4 page per image, saves it as <name>.pdf in the storage
         * folder and closes it. Every exception is caught, logged to analytics and Crashlytics,
         * and stored in message. The outer finally closes the document on every path.
         */
        override fun doInBackground(vararg args: String): String {
            var openDocument: PDDocument? = null
            try {
                val bundle = Bundle()
                bundle.putString(
                    AnalyticsEvents.PDF_UTILITY_PROCESS_TYPE,
                    AnalyticsEvents.ATTRIBUTE_IMAGE_TO_PDF
                )
                try {
                    val dH: Int
                    val dW: Int
                    // setupTempFileOnly keeps the document's stream buffers in temporary files
                    // rather than main memory, so many large images do not all sit on the heap.
                    val document = PDDocument(MemoryUsageSetting.setupTempFileOnly())
                    openDocument = document
                    val page = PDPage()
                    // A throwaway default page is added only to read its art box, 612 × 792 in
                    // PDFBox, then removed. Those numbers become the bounds for
                    // getScaledDimension.
                    val page1 = PDPage()
                    document.addPage(page1)

                    dW = document.getPage(0).artBox.width.toInt()
                    dH = document.getPage(0).artBox.height.toInt()
                    document.removePage(page1)
                    // The session's saved path is used if it exists. Otherwise a folder named by
                    // R.string.folder_name under external storage is created if needed and stored
                    // as the new path. The path is then re-read from the session.
                    var mPath = session.storagePath
                    if (!File(mPath).exists()) {
                        val filesFolder1 = File(
                            Environment.getExternalStorageDirectory(),
                            resources.getString(R.string.folder_name)
                        )
                        if (!filesFolder1.exists()) {
                            filesFolder1.mkdirs()
                            mPath = filesFolder1.absolutePath
                            session.saveStoragePath(mPath)
                        } else {
                            mPath = filesFolder1.absolutePath
                            session.saveStoragePath(mPath)
                        }
                        mPath = session.storagePath
                    }
                    // Pages follow the adapter's order, read by index, while the count comes from
                    // selectedImages. A drag that changed the adapter's order therefore changes
                    // the page order.
                    for (i in 0 until selectedImages.size) {
                        // PDRectangle.A4 is 595.28 × 841.89 points, portrait.
                        var page12 = PDPage(PDRectangle.A4)
                        val ximage = createFromStream(
                            document, adapter.getImagePath(i),
                            getImageExtension(
                                mContext,
                                adapter.getImagePath(i)
                            )!!
                        )
                        // The embedded image's own pixel size replaces whatever createFromStream
                        // left in imageresolution. This covers the JPEG path, which never sets it.
                        imageresolution[0] = ximage.width
                        imageresolution[1] = ximage.height

                        // landscape images get a landscape page
                        if (imageresolution[0] - imageresolution[1] > 100)
                            // The same 100-pixel rule as getScaledDimension marks an image as
                            // landscape. Here it gives a page with A4's sides swapped, 841.89 ×
                            // 595.28.
                            page12 = PDPage(PDRectangle(PDRectangle.A4.height, PDRectangle.A4.width))

                        document.addPage(page12)
                        // One content stream per page. It must be closed before the next page and
                        // before saving, or the drawing is not written.
                        val contentStream = PDPageContentStream(document, page12)
                        // Fallback offsets, used only when a scaled side exceeds the page. With
                        // the bounds from getScaledDimension (at most 594 × 612 portrait, 774 ×
                        // 594 landscape), both checks hold on A4, so images are centred.
                        var x = 0.1f
                        var y = 0.1f
                        val imgScaledSize: IntArray =
                            getScaledDimension(imageresolution, intArrayOf(dW, dH))

                        //if image is landscape
                        if (imageresolution[0] - imageresolution[1] > 100) {
                            if (PDRectangle.A4.width >= imgScaledSize[1]) {
                                // W − (W/2 + h/2) equals W/2 − h/2, which centres the image. The
                                // halves of the scaled size use integer division. For 774 × 580 on
                                // the landscape page: x = 420.94 − 387 = 33.94, y = 297.64 − 290 =
                                // 7.64.
                                y = PDRectangle.A4.width - (PDRectangle.A4.width / 2 + imgScaledSize[1] / 2)
                            }
                            if (PDRectangle.A4.height >= imgScaledSize[0]) {
                                x = PDRectangle.A4.height - (PDRectangle.A4.height / 2 + imgScaledSize[0] / 2)
                            }
                        }

                        //if image is portrait
                        else {
                            if (PDRectangle.A4.height >= imgScaledSize[1]) {
                                // Same centring on the portrait page. For 459 × 612: x = 297.64 −
                                // 229 = 68.64, y = 420.94 − 306 = 114.94.
                                y = PDRectangle.A4.height - (PDRectangle.A4.height / 2 + imgScaledSize[1] / 2)
                            }
                            if (PDRectangle.A4.width >= imgScaledSize[0]) {
                                x = PDRectangle.A4.width - (PDRectangle.A4.width / 2 + imgScaledSize[0] / 2)
                            }
                        }
                        // PDF coordinates start at the bottom-left, so (x, y) is the image's
                        // lower-left corner. Pixels are stretched to the scaled size given in
                        // points.
                        contentStream.drawImage(
                            ximage,
                            x,
                            y,
                            imgScaledSize[0].toFloat(),
                            imgScaledSize[1].toFloat()
                        )
                        contentStream.close()

                    }

                    // Save errors are caught separately from build errors. Both report the same
                    // way, but only a successful save sets isProcessSuccess.
                    try {
                        val file =
                            File(mPath, args[0] + ".pdf")
                        FileUtil.getDocumentFile(file, false, false)
                        document.save(file)
                        document.close()
                        // BidiFormatter wraps the path so it displays in the right order in
                        // right-to-left locales.
                        message = String.format(
                            resources.getString(R.string.dialog_content), BidiFormatter
                                .getInstance().unicodeWrap(file.absolutePath)
                        )
                        filepath = file.absolutePath
                        isProcessSuccess = true
                    } catch (e: IOException) {
                        e.printStackTrace()
                        message = "" + e.message

                        bundle.putString(
                            AnalyticsEvents.ATTRIBUTE_EXCEPTION_TYPE,
                            "" + e.message
                        )
                        bundle.putString(
                            AnalyticsEvents.ATTRIBUTE_EXCEPTION_CONTENT,
                            "" + android.util.Log.getStackTraceString(e)
                        )
                        trackEvents(AnalyticsEvents.EXCEPTION, bundle)
                        crashlytics.recordException(e)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        message = "" + e.message

                        bundle.putString(
                            AnalyticsEvents.ATTRIBUTE_EXCEPTION_TYPE,
                            "" + e.message
                        )
                        bundle.putString(
                            AnalyticsEvents.ATTRIBUTE_EXCEPTION_CONTENT,
                            "" + android.util.Log.getStackTraceString(e)
                        )
                        trackEvents(AnalyticsEvents.EXCEPTION, bundle)
                        crashlytics.recordException(e)
                    }
                } catch (e: IOException) {

                    message = "" + e.message
                    e.printStackTrace()

                    bundle.putString(
                        AnalyticsEvents.ATTRIBUTE_EXCEPTION_TYPE,
                        "" + e.message
                    )
                    bundle.putString(
                        AnalyticsEvents.ATTRIBUTE_EXCEPTION_CONTENT,
                        "" + android.util.Log.getStackTraceString(e)
                    )
                    trackEvents(AnalyticsEvents.EXCEPTION, bundle)
                    crashlytics.recordException(e)
                } catch (e: Exception) {
                    e.printStackTrace()
                    message = "" + e.message

                    bundle.putString(
                        AnalyticsEvents.ATTRIBUTE_EXCEPTION_TYPE,
                        "" + e.message
                    )
                    bundle.putString(
                        AnalyticsEvents.ATTRIBUTE_EXCEPTION_CONTENT,
                        "" + android.util.Log.getStackTraceString(e)
                    )
                    trackEvents(AnalyticsEvents.EXCEPTION, bundle)
                    crashlytics.recordException(e)
                }
            } finally {
                try {
                    openDocument?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            // The same text is returned whether or not it worked. onPostExecute ignores it and
            // decides by isProcessSuccess.
            return resources.getString(R.string.message_pdf_generated_successfully)
        }

        /**
         * Runs on the main thread. It dismisses the spinner, then shows either a success dialog
         * with open, share and close actions or a failure dialog with the stored message.
         */
        override fun onPostExecute(result: String) {
            try {
                // Dismissing can throw IllegalArgumentException if the dialog's window is no
                // longer attached, which is why this is wrapped. The reference is cleared in all
                // cases.
                if (progressDialog != null && progressDialog.isShowing) {
                    progressDialog.dismiss()
                }
            } catch (e: IllegalArgumentException) {
                crashlytics.recordException(e)
            } catch (e: Exception) {
                crashlytics.recordException(e)
            } finally {
                progressDialog = null
            }
            val bundle = Bundle()
            bundle.putString(
                AnalyticsEvents.PDF_UTILITY_PROCESS_TYPE,
                AnalyticsEvents.ATTRIBUTE_IMAGE_TO_PDF
            )
            if (isProcessSuccess) {
                trackEvents(AnalyticsEvents.PDF_UTILITY_PROCESS_SUCCESS, bundle)
                // On success message holds the formatted path and filepath the absolute file path.
                // Each button routes through showInterstitial: open and share pass their intent,
                // close passes null.
                showProcessSuccessFailureDialog(
                    "ImagesToPdfActivity",
                    MaterialDialog.Builder(mContext)
                        .title(R.string.dialog_title_success)
                        .content(message!!)
                        .negativeText(R.string.dialog_button_close)
                        .neutralText(R.string.dialog_button_share)
                        .positiveText(R.string.dialog_button_open)
                        .onPositive { dialog: MaterialDialog, which: DialogAction? ->
                            dialog.dismiss()
                            try {
                                // The saved file's path is passed to Main2Activity as
                                // EXTRA_FILE_PATH.
                                val main2Activity = Intent(mContext, Main2Activity::class.java)
                                main2Activity.putExtra(Main2Activity.EXTRA_FILE_PATH, filepath)
                                showInterstitial(main2Activity)
                            } catch (e: Exception) {
                                message = " " + e.message
                                val bundle = Bundle()
                                bundle.putString(
                                    AnalyticsEvents.PDF_UTILITY_PROCESS_TYPE,
                                    AnalyticsEvents.ATTRIBUTE_IMAGE_TO_PDF
                                )
                                bundle.putString(
                                    AnalyticsEvents.ATTRIBUTE_EXCEPTION_TYPE,
                                    "" + e.message
                                )
                                bundle.putString(
                                    AnalyticsEvents.ATTRIBUTE_EXCEPTION_CONTENT,
                                    "" + android.util.Log.getStackTraceString(e)
                                )
                                trackEvents(AnalyticsEvents.EXCEPTION, bundle)
                                crashlytics.recordException(e)
                            }
                        }
                        .onNeutral { dialog: MaterialDialog, which: DialogAction? ->
                            dialog.dismiss()
                            val shareIntent = Intent(Intent.ACTION_SEND)
                            shareIntent.type = "application/pdf"
                            shareIntent.putExtra(
                                Intent.EXTRA_SUBJECT,
                                resources.getString(R.string.sharing_file)
                            )
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                shareIntent.flags =
                                    Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NO_HISTORY
                                val fileWithinMyDir = File(filepath)
                                android.util.Log.e("Package Name", "Name: " + packageName)
                                shareIntent.putExtra(
                                    Intent.EXTRA_STREAM,
                                    FileProvider.getUriForFile(
                                        mContext,
                                        "$packageName.fileprovider",
                                        fileWithinMyDir
                                    )
                                )
                            } else {
                                shareIntent.putExtra(
                                    Intent.EXTRA_STREAM,
                                    Uri.parse("file://$filepath")
                                )
                                shareIntent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
                            }
                            showInterstitial(
                                Intent.createChooser(
                                    shareIntent,
                                    resources.getString(R.string.share_file)
                                )
                            )
                        }
                        .onNegative { dialog, which ->
                            dialog.dismiss()
                            showInterstitial(null)
                        })
            } else {
                // Failure dialog: message is set in every catch block and starts with "", so it is
                // not null here.
                trackEvents(AnalyticsEvents.PDF_UTILITY_PROCESS_FAILURE, bundle)
                showProcessSuccessFailureDialog(
                    "ImagesToPdfActivity",
                    MaterialDialog.Builder(mContext)
                        .title(R.string.dialog_title_failure)
                        .content(message!!)
                        .negativeText(R.string.dialog_button_close)
                )
            }
        }
    }

}
