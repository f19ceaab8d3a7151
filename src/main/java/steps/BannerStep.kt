package steps

/** The startup chain's banner pop-up. */
class BannerStep : HandlerStep("banner")
