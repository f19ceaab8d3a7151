package steps

/** The startup chain's activity pop-up. */
class ActivityStep : HandlerStep("activity")
