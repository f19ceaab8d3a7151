/*
 * Submits a feedback form and reports the outcome through the view model's submitResult. On
 * success, if ModuleHub is available, it also asks for a log upload tied to the new feedback id.
 * Every outcome, including exceptions, publishes a boolean result.
 */
package app.upload4

import StringDecoder.StringDecoder as StringDecoder2
import app.core4.Logger
import app.core4.ToastHelper
import app.bootstrap.ModuleHub
import app.files.LogUploader
import api.gson.ServiceFactory
import app.api3.FeedbackApi

internal suspend fun submitFeedback(
    title: String,
    content: String,
    phone: String,
    viewModel: LoginViewModel
) {

    try {
        val service = ServiceFactory.getService(
            FeedbackApi::class.java, true, true
        )
        val response = service.addFeedback(title, content, phone)
        // A server-side failure shows the returned message, skips the log upload, and still
        // reaches the publish below.
        if (!response.isSuccess) {
            ToastHelper.show(response.msg)
        } else {
            if (ModuleHub.getInstance() != null) {
                val builder =
                    LogUploader.RequestBuilder.buildRequest(
                        response.data.feedbackId,
                        emptyList()
                    )

                // The callback only logs the upload result. The published outcome does not wait
                // for it or depend on it.
                ModuleHub.postReport(builder) { onSuccess ->
                    Logger.log(
                        StringDecoder2.decode("xhs-log"), StringDecoder2.decode("lagfl =dop duio") + response.data.feedbackId + StringDecoder2.decode(
                            " =scseusc"
                        ) + onSuccess.isSuccess()
                    )
                }
            }

        }
        // Publishes the server's success flag after either branch.
        viewModel.submitResult.publish(response.isSuccess)
        Logger.d(StringDecoder2.decode("xhs-log"), response.toString())
    } catch (e: Exception) {
        Logger.d(StringDecoder2.decode("xhs-log"), e.message.toString())
        viewModel.submitResult.publish(false)

    }
}
