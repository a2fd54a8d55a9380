package com.norlaria.network.api.result

/**
 * Sealed class representing different kinds of errors that can occur.
 * This allows for a structured error handling mechanism across the application.
 */
sealed class ResultError {
    /**
     * Represents a bad request error.
     */
    object BadRequest : ResultError()
    /**
     * Represents an error at the business logic level of the API.
     * @property codeBusiness The custom error code returned by the service.
     */
    data class BusinessError(val codeBusiness: String) : ResultError()

    /**
     * Represents a limitation error due to the maximum number
     * of daily certificates.
     */
    object MaxDailyCertificatesError : ResultError()

    /**
     * Represents a network connectivity failure.
     */
    object NetworkConnectionError : ResultError()

    /** No error occurred. Useful for defaults. */
    object None : ResultError()

    /** Represents content that was not fully displayed. */
    object NotFullyDisplayedError : ResultError()

    /**
     * Represents a server error.
     */
    object ServerError : ResultError()
    /**
     * Represents a generic service error with a custom message.
     * @property message The error message from the server or a custom one.
     */
    data class ServiceError(val message: String) : ResultError()

    /**
     * Indicates that the requested service could not be found.
     */
    object ServiceNotFoundError : ResultError()

    /**
     * Represents a request that timed out.
     */
    object TimeOutError : ResultError()

    /**
     * Indicates that the user is not authorized.
     */
    object UnauthorizedUserError : ResultError()

    /**
     * A fallback for uncategorized or unknown exceptions.
     */
    object Unknown : ResultError()
}
