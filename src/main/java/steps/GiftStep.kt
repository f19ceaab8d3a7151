package steps

/** The startup chain's gift pop-up. */
class GiftStep : HandlerStep("gift")
