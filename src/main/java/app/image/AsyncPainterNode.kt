/*
 * Loads an image model asynchronously through a Glide request and keeps the painter to draw in
 * currentPainter. onAttach registers a listener that runs after pending composition changes are
 * applied. The listener launches a coroutine that builds the request from requestConfig, the last
 * measured size in flowState, the scale type and the optional transformation, then collects image
 * states. Each state swaps the painter and invalidates layout and draw. onReset and onDetach both
 * go through cancelLoad, which stops the job and falls back to the placeholder, and
 * PainterLayoutNode supplies measured sizes through flowState.
 */
package app.image

import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Trace
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.node.invalidateMeasurement
import androidx.compose.ui.node.requireOwner
import app.glide.compose.GlideImageConfig
import com.prirerex.lib.images.ImageLibrary
import com.bumptech.glide.RequestBuilder
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import lists.TransformationLists
import ordering.TransformationOrder
import transform.CropTransformation
import transform.DownsampleModes
import StringDecoder.StringDecoder as StringDecoder2

abstract class AsyncPainterNode(
    model: Any?,
    placeholder: Painter?,
    transformation: ImageTransformation?,
    requestConfig: GlideImageConfig,
    scaleType: ContentScale?,
) : Modifier.Node() {
    var model: Any? = model
    var placeholder: Painter? = placeholder
    var transformation: ImageTransformation? = transformation
    var requestConfig: GlideImageConfig = requestConfig
    var scaleType: ContentScale? = scaleType
    /**
     * Non-null while a load coroutine is running; onAttach starts a new load only when this is
     * null, and cancelLoad clears it.
     */
    var loadJob: Job? = null
    /**
     * Carries sizes from measurement to the load coroutine, which reads lastSize to override the
     * request size.
     */
    val flowState: ChatViewModel = ChatViewModel()
    /**
     * Starts as the placeholder, or emptyPainter without one; each ImageLoadLog stored here gets
     * onAttached when it becomes current and release when it is replaced.
     */
    var currentPainter: Painter = this.placeholder ?: emptyPainter

    companion object {
        @JvmStatic
        fun hasFiniteWidth(size: Size): Boolean {
            if (size != Size.Unspecified) {
                val width = size.width
                if (!width.isInfinite() && !width.isNaN()) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun hasFiniteHeight(size: Size): Boolean {
            if (size != Size.Unspecified) {
                val height = size.height
                if (!height.isInfinite() && !height.isNaN()) {
                    return true
                }
            }
            return false
        }
    }

    fun cancelLoad() {
        // Cancels the running load and clears loadJob so that a later attach can start a fresh
        // one.
        val coroutineJob = this.loadJob
        if (coroutineJob != null) {
            coroutineJob.cancel(null)
        }
        val coroutineJob2 = this.loadJob
        if (coroutineJob2 != null) {
            coroutineJob2.cancel(null)
        }
        this.loadJob = null
        val chatViewModel = this.flowState
        // When no size has been recorded yet, Size.Unspecified is pushed so the size stream still
        // holds a value after cancellation.
        if (!chatViewModel.initialized || chatViewModel.lastSize == null) {
            chatViewModel.initialized = true
            chatViewModel.events.tryEmit(Size.Unspecified)
        }
        // The outgoing painter is released before the placeholder replaces it, balancing the
        // onAttached it received.
        val fallback = placeholder ?: emptyPainter
        val painter = this.currentPainter
        if (painter is ImageLoadLog) {
            painter.release()
        }
        this.currentPainter = fallback
    }

    override fun onAttach() {
        val str = StringDecoder2.decode("atctha")
        // Logging here and below runs only when requestConfig.animate is set.
        if (this.requestConfig.animate) {
            AppContext.logger.debug(StringDecoder2.decode("GulsedtqeeodiNRe")) {
                if (str == null) ModelNames.describe(model) else "[" + str + "] " + ModelNames.describe(model)
            }
        }
        // A painter kept from an earlier attach is attached again, since detach released it.
        val painter = this.currentPainter
        if (painter is ImageLoadLog) {
            painter.onAttached()
        }
        // The model is captured now so that the deferred listener can tell whether it changed
        // before the changes were applied.
        val requestedModel = model
        // Start the request once the pending composition changes have been applied.
        requireOwner().registerOnEndApplyChangesListener {
            val tag = StringDecoder2.decode("suRratqtsete")
            if (requestConfig.animate) {
                AppContext.logger.debug(StringDecoder2.decode("GulsedtqeeodiNRe")) {
                    if (tag == null) ModelNames.describe(requestedModel)
                    else "[" + tag + "] " + ModelNames.describe(requestedModel)
                }
            }
            // If the model changed after attach, or a load is already running, nothing is
            // launched.
            if (model == requestedModel && loadJob == null) {
                Trace.beginSection(StringDecoder2.decode("Gu.itnqaeusleNReedhcodl"))
                try {
                    // Main.immediate lets the coroutine begin at once when the listener already
                    // runs on the main thread.
                    val job = (coroutineScope + Dispatchers.Main.immediate).launch {
                        val config = requestConfig
                        var request: RequestBuilder<Drawable> = config.requestFactory(config.context)
                        val chatViewModel = flowState
                        val lastSize = chatViewModel.lastSize
                        // With a measured size, the request is limited to it; before the first
                        // measure pass the request keeps its default size.
                        if (lastSize != null) {
                            @Suppress("UNCHECKED_CAST")
                            request = request.override(lastSize.width, lastSize.height) as RequestBuilder<Drawable>
                        }
                        val scale = scaleType
                        val scaleConfig = requestConfig
                        // Crop prepends a CropTransformation to the configured list and sorts it
                        // by the standard order, so two configured transformations give three
                        // sorted entries. Fit, FillHeight, FillWidth, Inside and None go through
                        // applyScale, and a null or other scale leaves the request unchanged.
                        when (scale) {
                            ContentScale.Crop -> {
                                val strategy = DownsampleModes.crop
                                val cropTransformation = CropTransformation()
                                val transformations = scaleConfig.transformations ?: emptyList()
                                val combined = ArrayList<Any>(transformations.size + 1)
                                combined.add(cropTransformation)
                                combined.addAll(transformations)
                                request = RequestOptionsHelper.applyCrop(
                                    request,
                                    strategy,
                                    TransformationLists.sorted(combined, TransformationOrder.standard),
                                    scaleConfig.cropOptions,
                                )
                            }
                            ContentScale.Fit -> request = RequestOptionsHelper.applyScale(request, scaleConfig)
                            ContentScale.FillHeight, ContentScale.FillWidth, ContentScale.Inside ->
                                request = RequestOptionsHelper.applyScale(request, scaleConfig)
                            ContentScale.None -> request = RequestOptionsHelper.applyScale(request, scaleConfig)
                        }
                        val imageTransformation = transformation
                        // An optional transformation is added as an extra option taken from the
                        // shared ImageLibrary instance.
                        if (imageTransformation != null) {
                            val library = ImageLibrary.getInstance()
                            val libraryContext = ImageLibrary.getInstance().context
                            @Suppress("UNCHECKED_CAST")
                            request = request.p3(library.createOption(imageTransformation.source, libraryContext, 0)) as RequestBuilder<Drawable>
                        }
                        // An Int model is treated as a drawable resource id and emitted without
                        // the Glide request. Every other model is loaded into target, whose states
                        // are produced by emitRequestStates together with flowState.
                        val states: Flow<ImageState> = if (requestedModel is Int) {
                            val context = requestConfig.context
                            val resId = requestedModel
                            flow { emitDrawableResource(resId, context) }
                        } else {
                            val target: RequestBuilder<Drawable> = if (requestedModel is File) {
                                request.load(requestedModel)
                            } else if (requestedModel is Uri) {
                                val uriRequest = request.load(requestedModel)
                                // A Uri whose scheme matches the decoded constant is passed
                                // through an extra call on the base request; any other Uri is
                                // loaded directly.
                                if (StringDecoder2.decode("arnsoco.derrduie") == requestedModel.scheme) request.aeH(uriRequest) else uriRequest
                            } else {
                                if (requestedModel is String) request.load(requestedModel) else request.load(requestedModel)
                            }
                            callbackFlow<ImageState> { emitRequestStates(chatViewModel, target) }
                        }
                        // collectLatest cancels handling of a state as soon as a newer one
                        // arrives.
                        states.collectLatest { imageState ->
                            val stateTag = StringDecoder2.decode("suRratqtsete")
                            if (requestConfig.animate) {
                                AppContext.logger.debug(StringDecoder2.decode("GulsedtqeeodiNRe")) {
                                    if (stateTag == null) "collectLatest " + ModelNames.describe(requestedModel) + " " + imageState
                                    else "[" + stateTag + "] " + ("collectLatest " + ModelNames.describe(requestedModel) + " " + imageState)
                                }
                            }
                            // A failure shows its error drawable when it has one, otherwise the
                            // placeholder; Cleared also returns to the placeholder.
                            val nextPainter: Painter = when (imageState) {
                                is ImageState.Failure -> {
                                    val drawable = imageState.drawable
                                    if (drawable != null) PainterFactory.fromDrawable(drawable) else placeholder ?: emptyPainter
                                }
                                is ImageState.Success -> PainterFactory.fromDrawable(imageState.resource as Drawable)
                                is ImageState.Cleared -> placeholder ?: emptyPainter
                            }
                            // The old painter is released before the new one is attached, so at
                            // most one of them stays attached.
                            val previous = currentPainter
                            if (previous is ImageLoadLog) {
                                previous.release()
                            }
                            currentPainter = nextPainter
                            if (nextPainter is ImageLoadLog) {
                                nextPainter.onAttached()
                            }
                            // This cast assumes the node is a PainterLayoutNode; any other
                            // subclass would throw here on the first state.
                            val layoutNode = this@AsyncPainterNode as PainterLayoutNode
                            // A fixed-size layout does not depend on the painter's intrinsic size.
                            if (!layoutNode.hasResolvedSize) {
                                layoutNode.invalidateMeasurement()
                            }
                            layoutNode.invalidateDraw()
                        }
                    }
                    // Any job stored in the meantime is cancelled before it is replaced, so only
                    // one load stays referenced.
                    loadJob?.cancel(null)
                    loadJob = job
                } finally {
                    // The trace section is closed even if building or launching the coroutine
                    // throws.
                    Trace.endSection()
                }
            }
        }
    }

    override fun onReset() {
        val str = StringDecoder2.decode("reste")
        if (this.requestConfig.animate) {
            AppContext.logger.debug(StringDecoder2.decode("GulsedtqeeodiNRe")) {
                if (str == null) ModelNames.describe(model) else "[" + str + "] " + ModelNames.describe(model)
            }
        }
        // Resetting drops the running load and shows the placeholder until the next attach.
        cancelLoad()
    }

    override fun onDetach() {
        val str = StringDecoder2.decode("dtceha")
        if (this.requestConfig.animate) {
            AppContext.logger.debug(StringDecoder2.decode("GulsedtqeeodiNRe")) {
                if (str == null) ModelNames.describe(model) else "[" + str + "] " + ModelNames.describe(model)
            }
        }
        // Detaching cancels the load, so no state arrives once the node has left the tree.
        cancelLoad()
    }
}
