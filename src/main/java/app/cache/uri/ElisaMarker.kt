package app.cache.uri

// Marker interface
interface ElisaMarker
