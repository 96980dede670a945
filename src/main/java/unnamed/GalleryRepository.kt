package unnamed

/** Another name of [MediaThumbnailer], under which GalleryImageScanner takes it. */
typealias GalleryRepository = MediaThumbnailer
