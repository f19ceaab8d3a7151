package steps

/** The startup chain's rating pop-up. */
class RatingStep : HandlerStep("rating")
