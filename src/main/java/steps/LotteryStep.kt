package steps

/** The startup chain's lottery pop-up. */
class LotteryStep : HandlerStep("lottery")
