package app.account;

/**
 * Respuesta de una búsqueda.
 */
public interface SearchResponse {
}
