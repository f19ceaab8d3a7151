package app.web3

/**
 * A WebViewController page's load state: IDLE before the first load (and again when a load is
 * asked for), then Loading from page start, Error on a failed request (kept until the next start),
 * else Success when the page finishes (ErrorAwareWebClient moves it).
 */
enum class WebViewState {
    IDLE,
    Loading,
    Error,
    Success,
}
