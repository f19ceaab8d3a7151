package steps

/** The startup chain's invite pop-up; shown only while [alive] says the home screen is still there. */
class InviteStep(alive: () -> Boolean) : HandlerStep("invite", alive)
