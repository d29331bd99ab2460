package app.service.seventh

/** A render-layer service that app.factory.ServiceFactory7 creates; its callers only construct it. */
class SeventhService
