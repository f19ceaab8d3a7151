package steps

/** The startup chain's notice pop-up. */
class NoticeStep : HandlerStep("notice")
