/*
 * Uploads local files to an Amazon S3 bucket through the AWS SDK's TransferUtility. getInstance
 * lazily builds a single instance. Its constructor makes an S3 client from credentials in string
 * resources, with 20-second timeouts and the AP_SOUTHEAST_1 region. uploadFile starts a
 * public-read transfer of the file under the given key and attaches the caller's listener. It then
 * returns the object's address at once.
 */
package com.welnetix.features.s3upload;

import com.amazonaws.ClientConfiguration;
import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.CannedAccessControlList;
import com.pttdigital.fitauto.R;

import java.io.File;

import library.com.core23library.utilities.AppContext;

public class S3Uploader {

    private static S3Uploader instance;
    /**
     * Static, so the client and transfer utility are shared by the one instance that getInstance
     * creates.
     */
    private static AmazonS3Client s3Client;
    private static TransferUtility transferUtility;

    /**
     * ClientConfiguration reads these in milliseconds, so 20000 gives 20 seconds to connect and 20
     * seconds to wait for socket data.
     */
    private final int connectionTimeout = 20000;
    private final int socketTimeout = 20000;

    private S3Uploader() {
        ClientConfiguration clientConfiguration = new ClientConfiguration();
        clientConfiguration.setConnectionTimeout(connectionTimeout);
        clientConfiguration.setSocketTimeout(socketTimeout);
        s3Client = new AmazonS3Client(new BasicAWSCredentials(AppContext.getInstance().getContext().getString(R.string.s3_access_key),
                AppContext.getInstance().getContext().getString(R.string.s3_secret_key)),
                clientConfiguration);
        s3Client.setRegion(Region.getRegion(Regions.AP_SOUTHEAST_1));
        // Built only once even if the constructor runs again, though s3Client is rebuilt each
        // time.
        if (transferUtility == null) {
            transferUtility = new TransferUtility(s3Client, AppContext.getInstance().getContext());
        }
    }

    public static S3Uploader getInstance() {
        if (instance == null) {
            instance = new S3Uploader();
        }
        return instance;
    }

    // Starts a public-read upload of the file and returns the address reported by the client for its key
    public String uploadFile(String filePath, TransferListener listener, String fileName) {
        File file = new File(filePath);
        TransferObserver observer = transferUtility.upload(
                AppContext.getInstance().getContext().getString(R.string.s3_bucket_name),
                fileName,
                file,
                CannedAccessControlList.PublicRead
        );
        // Progress, completion and errors reach the caller only through this listener.
        observer.setTransferListener(listener);

        // The address is computed from bucket and key before the transfer ends, so the object is
        // only there once the listener reports completion.
        return s3Client.getResourceUrl(AppContext.getInstance().getContext().getString(R.string.s3_bucket_name), observer.getKey());
    }
}
