package app.remote

/** The auth server refused the request (HTTP 4xx); [message] is the server's reason. */
class AuthServiceException(message: String) : Exception(message)
