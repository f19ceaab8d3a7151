package steps

/** The startup chain's vip pop-up. */
class VipStep : HandlerStep("vip")
