#!/bin/sh -e
# Makes the AARs' classes and R, then runs the tests.
mvn -q dependency:copy-dependencies -DincludeTypes=aar -DoutputDirectory=target/aar
mkdir -p target/r
res=
for aar in target/aar/*.aar; do
  d=${aar%.aar}
  unzip -qo $aar -d $d
  unzip -qo $d/classes.jar -d target/classes
  [ -d $d/res ] && res="$res -S $d/res"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res -I /usr/share/android-framework-res/framework-res.apk -J target/r -F target/res.apk --extra-packages androidx.recyclerview:androidx.core
javac -d target/classes $(find target/r -name R.java)
mvn test "$@"
