package steps

/** The startup chain's sign in pop-up. */
class SignInStep : HandlerStep("sign_in")
