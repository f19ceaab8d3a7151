package steps

/** The startup chain's notify pop-up. */
class NotifyStep : HandlerStep("notify")
