package app.library
