package steps

/** The startup chain's update pop-up. */
class UpdateStep : HandlerStep("update")
