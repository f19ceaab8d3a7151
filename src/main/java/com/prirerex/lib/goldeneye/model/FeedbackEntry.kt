package com.prirerex.lib.goldeneye.model

import java.io.Serializable

/**
 * The answer to a feedback submission. Its callers only look at whether the submission
 * succeeded, so it carries no fields of its own.
 */
class FeedbackEntry : Serializable
